/*
 * Loads region lists through RegionService in three levels: provinces with no input, cities for a
 * province code, and countries for a city code. A caller therefore needs a code from the level
 * above before asking for the next list. Each level returns its own list type.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.pair.KeyValueList;
import com.obvavel.api.pair.LabelValueList;
import com.obvavel.api.pair.NameValueList;

public class RegionApi {

    private RegionService regionService;

    public RegionApi() {
        regionService = Venus.create(RegionService.class);
    }

    public void loadProvinces(ApiListener<LabelValueList> listener) {
        // Takes no code, so this call starts the chain.
        regionService.getProvinces().enqueue(listener);
    }

    public void loadCities(String provinceCode, ApiListener<KeyValueList> listener) {
        // Cities come back as a KeyValueList.
        regionService.getCities(provinceCode).enqueue(listener);
    }

    public void loadCountries(String cityCode, ApiListener<NameValueList> listener) {
        // Countries come back as a NameValueList for the given city code.
        regionService.getCountries(cityCode).enqueue(listener);
    }

}
