/*
 * Serializes and deserializes JSON with a Gson built by GsonFire, with hooks enabled for four
 * model classes. Each call builds a fresh Gson through createDefault, so no instance is shared
 * between calls. The Class and TypeToken overloads of fromJson both funnel into the Type variant.
 */
package co.renrorio.directed.directlink.data.helper;

import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMake;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.gsonfire.GsonFireBuilder;

import java.lang.reflect.Type;

public final class Gsons {

  public static <T> String asJson(final T object) throws Exception {
    return createDefault().toJson(object);
  }

  /**
   * Hook support is enabled only for the classes listed here, so a new model that relies on hooks
   * must be added to this chain.
   */
  public static Gson createDefault() {
    return new GsonFireBuilder()
            .enableHooks(Remote.class)
            .enableHooks(RemoteBrand.class)
            .enableHooks(VehicleMake.class)
            .enableHooks(VehicleModel.class)
            .createGson();
  }

  public static <T> T fromJson(final String json, final Class<T> clazz) throws Exception {
    return fromJson(json, (Type) clazz);
  }

  public static <T> T fromJson(final String json, final Type type) throws Exception {
    return createDefault().fromJson(json, type);
  }

  /**
   * A TypeToken keeps generic arguments, such as a List of Remote, that a plain Class would erase.
   */
  public static <T> T fromJson(final String json, final TypeToken<T> typeToken) throws Exception {
    return fromJson(json, typeToken.getType());
  }

  private Gsons() {
  }
}
