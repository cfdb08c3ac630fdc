/*
 * Wraps a firmware web service in blocking calls and turns its HTTP failures into typed
 * exceptions. Each do-method runs a freshly created service interface synchronously and returns
 * the body on success. On a 400 it parses the error body with Gson and throws
 * ProductNotFoundException, FirmwareNotFoundException or ApiException according to its code; any
 * other failing status throws a plain Exception. The Observable methods wrap those calls in defer,
 * and the Async methods subscribe on the io scheduler and deliver results to callbacks on the
 * Android main thread. Error reports skip this path and return the client's Completable directly.
 */
package com.norlera.directfirmware.api

import com.norlera.directfirmware.api.exceptions.ApiException
import com.norlera.directfirmware.api.exceptions.FirmwareNotFoundException
import com.norlera.directfirmware.api.exceptions.NoFeaturesFoundException
import com.norlera.directfirmware.api.exceptions.ProductNotFoundException
import com.norlera.directfirmware.api.models.req.ReportErrorReqModel
import com.norlera.directfirmware.api.models.res.ErrorResModel
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel
import com.norlera.directfirmware.api.models.res.GetFirmwaresResModel
import com.norlera.directfirmware.api.models.res.ProductInfoResModel
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object DirectFirmwareApiManager {

    /**
     * The timeout sits before retry, so each attempt gets its own 5 second limit. retry(2)
     * resubscribes after any error, including the typed not-found exceptions. Because the source
     * is deferred, every retry sends the request again, so up to three requests can be made.
     * Dispose the returned Disposable to stop callbacks from arriving later.
     */
    fun getProductInfoAsync(product: String, firmwareName: String, currentFirmwareVersion: String, hardwareVersion: String, lang: String,
                            isInstaller: Boolean, isUser: Boolean, directechsUserId: Int?, onSuccess: (ProductInfoResModel) -> Unit, onError: (Throwable) -> Unit): Disposable {

        return getProductInfoObservable(product, firmwareName, currentFirmwareVersion, hardwareVersion, lang, isInstaller, isUser, directechsUserId)
                .timeout(5, TimeUnit.SECONDS)
                .retry(2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onError(it) })
    }

    fun getProductInfoObservable(product: String, firmwareName: String, currentFirmwareVersion: String, hardwareVersion: String, lang: String,
                                 isInstaller: Boolean, isUser: Boolean, directechsUserId: Int?): Observable<ProductInfoResModel> {

        // defer postpones the blocking request until subscription, so it runs on whatever
        // scheduler subscribeOn picks rather than on the caller's thread. Anything thrown inside
        // it reaches subscribers as onError.
        return Observable.defer {
            val response = doGetProductInfo(product, firmwareName, currentFirmwareVersion, hardwareVersion, lang, isInstaller, isUser, directechsUserId)
            Observable.just(response)
        }
    }

    internal fun doGetProductInfo(product: String, firmwareName: String, currentFirmwareVersion: String, hardwareVersion: String, lang: String,
                                  isInstaller: Boolean, isUser: Boolean, directechsUserId: Int?): ProductInfoResModel {

        val productInfoService = DirectFirmwareClient.createProductInfoInterface()
        // execute() blocks until the response arrives, so this must not be called directly on the
        // main thread.
        val response = productInfoService.get(product, firmwareName, currentFirmwareVersion, hardwareVersion, lang, isInstaller, isUser, directechsUserId).execute()
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            // Only a 400 is expected to carry a parseable ErrorResModel body. For example, a 400
            // whose code is "fnf" throws FirmwareNotFoundException built from firmwareName and
            // currentFirmwareVersion, while an unknown code keeps both the code and the message in
            // ApiException.
            if (response.code() == 400) {
                val gson = Gson()
                val error = gson.fromJson<ErrorResModel>(response.errorBody()!!.string(), ErrorResModel::class.java!!)
                when (error.code) {
                    "pnf" -> throw ProductNotFoundException(product)
                    "fnf" -> throw FirmwareNotFoundException(firmwareName, currentFirmwareVersion)
                    else -> throw ApiException(error.code, error.message)
                }
            } else {
                // Any other non-success status, such as a 500, throws a generic Exception that
                // carries only the HTTP status message.
                throw Exception(response.message())
            }
        }
    }

    /**
     * Unlike the product info call, this applies no timeout and no retry, so a single failed
     * request goes straight to onError.
     */
    fun getFirmwareFeaturesAsync(product: String, firmwareName: String, currentFirmwareVersion: String, hardwareVersion: String,
                                 lang: String, isInstaller: Boolean, isUser: Boolean, onSucces: (FirmwareFeaturesResModel) -> Unit,
                                 onError: (Throwable) -> Unit): Disposable {

        return getFirmwareFeaturesObservable(product, firmwareName, currentFirmwareVersion, hardwareVersion, lang, isInstaller, isUser)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSucces(it) }, { onError(it) })
    }

    fun getFirmwareFeaturesObservable(product: String, firmwareName: String, currentFirmwareVersion: String, hardwareVersion: String,
                                      lang: String, isInstaller: Boolean, isUser: Boolean): Observable<FirmwareFeaturesResModel> {

        return Observable.defer {
            val response = doGetFirmwareFeaturesObservable(product, firmwareName, currentFirmwareVersion, hardwareVersion, lang, isInstaller, isUser)
            Observable.just(response)
        }
    }

    internal fun doGetFirmwareFeaturesObservable(product: String, firmwareName: String, currentFirmwareVersion: String, hardwareVersion: String,
                                                 lang: String, isInstaller: Boolean, isUser: Boolean): FirmwareFeaturesResModel {

        val productInfoService = DirectFirmwareClient.createFirmwareFeaturesInterface()
        val response = productInfoService.get(product, firmwareName, currentFirmwareVersion, hardwareVersion, lang, isInstaller, isUser).execute()

        // This check must run before isSuccessful, because 204 counts as a success but has no
        // body, and body()!! would then throw a NullPointerException instead of
        // NoFeaturesFoundException.
        if (response.code() == 204) { // No content
            throw NoFeaturesFoundException()
        } else if (response.isSuccessful) {
            return response.body()!!
        } else {
            if (response.code() == 400) {
                val gson = Gson()
                val error = gson.fromJson<ErrorResModel>(response.errorBody()!!.string(), ErrorResModel::class.java!!)
                when (error.code) {
                    "pnf" -> throw ProductNotFoundException(product)
                    "fnf" -> throw FirmwareNotFoundException(firmwareName, currentFirmwareVersion)
                    else -> throw ApiException(error.code, error.message)
                }
            } else {
                throw Exception(response.message())
            }
        }
    }

    /**
     * No Async variant exists for this call, so callers choose the schedulers themselves;
     * otherwise the blocking request runs on the subscribing thread.
     */
    fun getFirmwaresObservable(product: String, firmwareName: String, hardwareVersion: String,
                               lang: String, isInstaller: Boolean, isUser: Boolean, directechsUserId: Int?): Observable<Array<GetFirmwaresResModel>> {

        return Observable.defer {
            val response = doGetFirmwaresObservable(product, firmwareName, hardwareVersion, lang, isInstaller, isUser, directechsUserId)
            Observable.just(response)
        }
    }

    internal fun doGetFirmwaresObservable(product: String, firmwareName: String, hardwareVersion: String,
                                          lang: String, isInstaller: Boolean, isUser: Boolean, directechsUserId: Int?): Array<GetFirmwaresResModel> {

        val getFirmwaresService = DirectFirmwareClient.createGetFirmwaresInterface()
        val response = getFirmwaresService.get(product, firmwareName, hardwareVersion, lang, isInstaller, isUser, directechsUserId).execute()

        if (response.isSuccessful) {
            return response.body()!!
        } else {
            if (response.code() == 400) {
                val gson = Gson()
                val error = gson.fromJson<ErrorResModel>(response.errorBody()!!.string(), ErrorResModel::class.java!!)
                // Only "pnf" is mapped to a typed exception here. A 400 with "fnf" or any other
                // code becomes an ApiException.
                when (error.code) {
                    "pnf" -> throw ProductNotFoundException(product)
                    else -> throw ApiException(error.code, error.message)
                }
            } else {
                throw Exception(response.message())
            }
        }
    }

    /**
     * Returns the client's Completable unchanged, with no scheduler, timeout or error mapping, so
     * the caller chooses the threads and handles raw failures.
     */
    fun getReportErrorObservable(model: ReportErrorReqModel): Completable {

        val productInfoService = DirectFirmwareClient.createReportErrorInterface()
        return productInfoService.post(model)
    }
}
