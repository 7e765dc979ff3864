/*
 * Declares the three region POSTs used by RegionApi. Codes are sent as single form fields.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.pair.KeyValueList;
import com.obvavel.api.pair.LabelValueList;
import com.obvavel.api.pair.NameValueList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegionService {

    @POST("/ycapp/provinces")
    ApiCall<LabelValueList> getProvinces();

    @FormUrlEncoded
    @POST("/ycapp/citys")
    ApiCall<KeyValueList> getCities(@Field("provinceCode") String provinceCode);

    @FormUrlEncoded
    @POST("/ycapp/countrys")
    ApiCall<NameValueList> getCountries(@Field("cityCode") String cityCode);

}
