package com.norlera.directfirmware.api

import com.google.gson.GsonBuilder
import com.norlera.directfirmware.api.infrastructure.AuxTypeEnum
import com.norlera.directfirmware.api.infrastructure.AuxTypeEnumDeserializer
import com.norlera.directfirmware.api.infrastructure.AuxTypeEnumSerializer
import com.norlera.directfirmware.api.infrastructure.ComponentTypeUIEnum
import com.norlera.directfirmware.api.infrastructure.ComponentTypeUIEnumDeserializer
import com.norlera.directfirmware.api.infrastructure.ComponentTypeUIEnumSerializer
import com.norlera.directfirmware.api.infrastructure.ValueTypeEnum
import com.norlera.directfirmware.api.infrastructure.ValueTypeEnumDeserializer
import com.norlera.directfirmware.api.infrastructure.ValueTypeEnumSerializer
import com.norlera.directfirmware.api.interfaces.FirmwareFeaturesInterface
import com.norlera.directfirmware.api.interfaces.GetFirmwaresInterface
import com.norlera.directfirmware.api.interfaces.ProductInfoInterface
import com.norlera.directfirmware.api.interfaces.ReportErrorInterface
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the firmware API services. The base URL is read from the system property
 * [BASE_URL_PROPERTY] each time a service is created.
 */
object DirectFirmwareClient {
    const val BASE_URL_PROPERTY = "directfirmware.api.url"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    private fun retrofit(): Retrofit {
        val gson = GsonBuilder()
            .registerTypeAdapter(AuxTypeEnum::class.java, AuxTypeEnumSerializer())
            .registerTypeAdapter(AuxTypeEnum::class.java, AuxTypeEnumDeserializer())
            .registerTypeAdapter(ComponentTypeUIEnum::class.java, ComponentTypeUIEnumSerializer())
            .registerTypeAdapter(ComponentTypeUIEnum::class.java, ComponentTypeUIEnumDeserializer())
            .registerTypeAdapter(ValueTypeEnum::class.java, ValueTypeEnumSerializer())
            .registerTypeAdapter(ValueTypeEnum::class.java, ValueTypeEnumDeserializer())
            .create()
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun createProductInfoInterface(): ProductInfoInterface = retrofit().create(ProductInfoInterface::class.java)

    fun createFirmwareFeaturesInterface(): FirmwareFeaturesInterface = retrofit().create(FirmwareFeaturesInterface::class.java)

    fun createGetFirmwaresInterface(): GetFirmwaresInterface = retrofit().create(GetFirmwaresInterface::class.java)

    fun createReportErrorInterface(): ReportErrorInterface = retrofit().create(ReportErrorInterface::class.java)
}
