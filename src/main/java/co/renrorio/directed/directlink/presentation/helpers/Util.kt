/*
 * Provides two device checks: a Single that reports whether a TCP connection to a configurable
 * host and port succeeds, and a case-insensitive match of Build.BRAND against a fixed list of
 * brand names.
 */
package co.renrorio.directed.directlink.presentation.helpers

import android.os.Build
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

object Util {

    fun hasInternetConnection(): Single<Boolean> {
        // The probe runs only once subscribed, on the io scheduler, and its true or false result
        // is delivered on the Android main thread.
        return Single.fromCallable {
            try {
                Socket().apply {
                    // Any IOException, including no answer within 1500 ms, gives false; connecting
                    // to this address on port 53 counts as online; the setting internet.check.address
                    // ("host:port") points it elsewhere.
                    val address = System.getProperty("internet.check.address", "8.8.8.8:53").split(":")
                    connect(InetSocketAddress(address[0], address[1].toInt()), 1500)
                    close()
                }
                true
            } catch (e: IOException) {
                false
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Matching ignores case, so a BRAND of "xiaomi" or "HUAWEI" gives true, while any name not in
     * this list gives false.
     */
    fun isChineseBrand() = "Xiaomi".equals(Build.BRAND, true) ||
            "OnePlus".equals(Build.BRAND, true) ||
            "Huawei".equals(Build.BRAND, true) ||
            "Vivo".equals(Build.BRAND, true) ||
            "Honor".equals(Build.BRAND, true) ||
            "Oppo".equals(Build.BRAND, true) ||
            "Pocophone".equals(Build.BRAND, true)||
            "Poco".equals(Build.BRAND, true)
}
