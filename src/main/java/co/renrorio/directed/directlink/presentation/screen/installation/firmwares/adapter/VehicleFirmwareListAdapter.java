/*
 * Shows one flat RecyclerView list that mixes String group headers with Firmware items, and
 * reports taps on a firmware item to the listener given to the constructor. getItemViewType
 * returns 0 for a String and 1 for any other element. onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder casts the element to the type the view type implies. setElements
 * replaces the whole list and refreshes every row, so callers must pass headers and firmware
 * already in display order.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class VehicleFirmwareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Must hold only String and Firmware elements: any element that is not a String is cast to
   * Firmware when bound or clicked.
   */
  private List<Object> mElements = new ArrayList<>();
  private RecyclerViewItemClickListener<Firmware> mItemClickListener;

  public VehicleFirmwareListAdapter(RecyclerViewItemClickListener<Firmware> viewItemClickListener) {
    mItemClickListener = viewItemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    RecyclerView.ViewHolder holder;

    // View type 0 is a group header, 1 is a firmware item
    if (viewType == 0) {
      View view = LayoutInflater.from(context).inflate(R.layout.view_vehicle_firmware_list_group_item, parent, false);
      holder = new VehicleFirmwareGroupViewHolder(view);
      holder.setIsRecyclable(false);
    } else {
      View view = LayoutInflater.from(context).inflate(R.layout.view_vehicle_firmware_list_item, parent, false);
      // The click callback looks up the reported position in the current mElements at click time,
      // not at creation, so it sees the list as last set.
      holder = new VehicleFirmwareViewHolder(view, pos -> {
        mItemClickListener.onClick((Firmware) mElements.get(pos));
        return;
      });
      holder.setIsRecyclable(false);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (getItemViewType(position) == 0) {
      ((VehicleFirmwareGroupViewHolder) holder).bindElement((String) mElements.get(position));
    } else {
      ((VehicleFirmwareViewHolder) holder).bindElement((Firmware) mElements.get(position));
    }
  }

  public void setElements(List<Object> elements) {
    // Copying the list stops later edits to the caller's list from changing the rows. For example,
    // ["Remote", fwA, fwB] gives view types 0, 1, 1 and a count of 3.
    mElements = new ArrayList<>(elements);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return mElements.size();
  }

  @Override
  public int getItemViewType(int position) {
    if (mElements.get(position) instanceof String) {
      return 0;
    } else {
      return 1;
    }
  }


  public static class VehicleFirmwareGroupViewHolder extends RecyclerViewHolder<String> {
    @BindView(R.id.titleTextView) public TextView mTitleTextView;

    public VehicleFirmwareGroupViewHolder(View itemView) {
      // Headers are built with no click listener, and only firmware rows wire one in.
      super(itemView, null);
    }

    @Override
    public void bindElement(String title) {
      mTitleTextView.setText(title);
    }
  }

  public static class VehicleFirmwareViewHolder extends RecyclerViewHolder<Firmware> {
    @BindView(R.id.vehicle_firmware_button) public Button mVehicleFirmwareButton;

    public VehicleFirmwareViewHolder(View itemView, ClickListener clickListener) {
      super(itemView, clickListener);
    }

    @Override
    public void bindElement(Firmware element) {
      mVehicleFirmwareButton.setText(element.getName());
    }

    @OnClick(R.id.vehicle_firmware_button) public void onVehicleFirmwareClicked() {
      notifyClickListener();
    }
  }
}
