package com.obvavel.aftersales;

/**
 * 开户城市选择: the four-level address picker with its contract ("requestCode", "array" in;
 * result code requestCode with "result" and "array" out). The bank form reads the province and
 * city, entries 0 and 1.
 */
public class SelectBankCityActivity extends CollectGoodsAddressActivity {
}
