/*
 * Keeps the app's current navigation state in static fields and turns tracking calls into
 * StatisticsBean objects for StatisticsSender. loadProperties reads two asset property files that
 * map a page key to a URL and to a page code. onPageLoad uses those maps to move the current page
 * into the "refer" slots and record the new one. sendClickEvent and trackMap then stamp that state
 * onto every bean. loadProperties must run before onPageLoad, because both lookups read the
 * Properties objects it creates.
 */
package com.obvavel.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obvavel.bean.StatisticsBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Description: StatisticsTracker
 */
public class StatisticsTracker {

    /**
     * Maps a page key, as passed to onPageLoad, to the URL reported as cururl. Loaded from
     * page.properties.
     */
    private static Properties pageProperties;
    /**
     * Maps a page key to the page code reported with each event. Loaded from pageCode.properties.
     */
    private static Properties pageCodeProperties;
    /**
     * Previous page URL. It starts at a fixed loading-page address, so events fired before any
     * second page load report the loading page as their source.
     */
    private static String referUrl = "http://mall.pharmacy.example/loading/";
    /**
     * Previous page code, initially "startLoading" for the same reason as referUrl.
     */
    private static String referPageCode = "startLoading";
    /**
     * Current page URL and code. They stay empty until the first onPageLoad.
     */
    private static String currentUrl = "";
    private static String pageCode = "";
    private static String clickTime = "";
    private static String pageValue = "";

    public static void reset() {
    }

    /**
     * 加载url与页面标识配置文件
     *
     * @param context
     */
    public static void loadProperties(Context context) {
        // Fresh Properties objects are created before loading. If an asset is missing, the maps
        // stay empty and every lookup falls back to its default instead of failing on null.
        pageProperties = new Properties();
        pageCodeProperties = new Properties();
        try {
            InputStream assets = context.getAssets().open("page.properties");
            pageProperties.load(assets);
            assets.close();
            // The second file is only read if the first loaded without an IOException; otherwise
            // pageCodeProperties stays empty.
            assets = context.getAssets().open("pageCode.properties");
            pageCodeProperties.load(assets);
            assets.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录当前页面，并更新来源页面标识
     *
     * @param url
     */
    public static void onPageLoad(String url) {
        clickTime = String.valueOf(System.currentTimeMillis());
        String currentUrl_ = lookupUrl(url);
        // The URL moves into referUrl only when there was a previous page and the mapped URL
        // changed. Two unmapped pages both map to the default URL, so moving between them leaves
        // referUrl as it was.
        if (!TextUtils.isEmpty(currentUrl) && !currentUrl_.equals(currentUrl)) {//记录上一页面作为来源页面
            referUrl = currentUrl;
        }
        currentUrl = currentUrl_;
        String pageCode_ = lookupPageCode(url);
        // lookupPageCode never returns empty, so this only skips reloads of the same code. For
        // example, with pageCode "home" and a new page mapped to "cart", referPageCode becomes
        // "home" and pageCode "cart". Loading another "home" page changes nothing.
        if (!TextUtils.isEmpty(pageCode_) && !pageCode_.equals(pageCode)) {//当前页面标识与上一页面相同，则不更新
            if (!referPageCode.equals(pageCode)) {
                referPageCode = pageCode;
            }
            pageCode = pageCode_;
        }
    }

    /**
     * 点击事件统计上报
     *
     * @param floorId         floor_id
     * @param floorName       floor_name
     * @param floorPosition   floor_position
     * @param sectionId       module_id
     * @param sectionName     module_name
     * @param sectionPosition module_position
     * @param itemId          item_id
     * @param itemName        item_name
     * @param itemPosition    item_position
     */
    public static void trackClick(String floorId, String floorName, String floorPosition, String sectionId, String sectionName, String sectionPosition, String itemId, String itemName, String itemPosition) {
        trackClick(floorId, floorName, floorPosition, sectionId, sectionName, sectionPosition,
                itemId, itemName, itemPosition, "", "");
    }

    /**
     * 点击事件统计上报
     *
     * @param floorId         floor_id
     * @param floorName       floor_name
     * @param floorPosition   floor_position
     * @param sectionId       module_id
     * @param sectionName     module_name
     * @param sectionPosition module_position
     * @param itemId          item_id
     * @param itemName        item_name
     * @param itemPosition    item_position
     * @param itemTitle       item_title 对应商品名称；参考事件模块标识
     * @param itemContent     item_content 对应该元素中显示的搜索关键字、商品筛选条件；参考事件模块标识
     */
    public static void trackClick(String floorId, String floorName, String floorPosition,
                                  String sectionId, String sectionName, String sectionPosition,
                                  String itemId, String itemName, String itemPosition,
                                  String itemTitle, String itemContent) {
        // The shorter overloads feed this one, passing an empty pageValue and, from the
        // nine-argument form, empty itemTitle and itemContent.
        sendClickEvent("", floorId, floorName, floorPosition, sectionId, sectionName, sectionPosition, itemId, itemName, itemPosition, itemTitle, itemContent);
    }

    /**
     * 发送点击事件
     *
     * @param pageValue       页面标识附加信息
     * @param floorId         floor_id
     * @param floorName       floor_name
     * @param floorPosition   floor_position
     * @param sectionId       module_id
     * @param sectionName     module_name
     * @param sectionPosition module_position
     * @param itemId          item_id
     * @param itemName        item_name
     * @param itemPosition    item_position
     * @param itemTitle       item_title 对应商品名称；参考事件模块标识
     * @param itemContent     item_content 对应该元素中显示的搜索关键字、商品筛选条件；参考事件模块标识
     */
    public static void sendClickEvent(String pageValue, String floorId, String floorName, String floorPosition, String sectionId, String sectionName, String sectionPosition, String itemId, String itemName, String itemPosition, String itemTitle, String itemContent) {
        // The pageValue parameter shadows the static field of the same name, so the caller's value
        // is what gets sent. The URL and page-code fields come from the state that onPageLoad last
        // set.
        StatisticsBean bean = new StatisticsBean();
        bean.setCururl(currentUrl);
        bean.setRefer(referUrl);
        bean.setStation("");
        bean.setPageCode(pageCode);
        bean.setPageValue(pageValue);
        bean.setReferPageCode(referPageCode);
        bean.setFloorId(floorId);
        bean.setFloorName(floorName);
        bean.setFloorPosition(floorPosition);
        bean.setSectionId(sectionId);
        bean.setSectionName(sectionName);
        bean.setSectionPosition(sectionPosition);
        bean.setStartTime(String.valueOf(System.currentTimeMillis()));
        // Action "click" satisfies the sender's non-empty action check. cururl and refer still
        // need an earlier onPageLoad for the event to be uploaded.
        bean.setAction("click");
        bean.setItemId(itemId);
        bean.setItemName(itemName);
        bean.setItemPosition(itemPosition);


        bean.setItemTitle(itemTitle);
        bean.setItemContent(itemContent);

        StatisticsSender.sendStatistics(bean);
    }

    public static void trackMap(HashMap<String, String> data) {
        // The map is round-tripped through JSON so that keys matching StatisticsBean's serialized
        // field names fill those fields. Gson skips keys with no matching field.
        Gson gson = new Gson();
        String json = gson.toJson(data);
        StatisticsBean bean = gson.fromJson(json, StatisticsBean.class);
        // Gson gives null here when the map itself was null, since it serializes to the JSON
        // literal null.
        if (bean == null) {
            bean = new StatisticsBean();
        }
        // Navigation fields and the start time are set after parsing, so any values the map gave
        // for them are overwritten. The map must supply a non-empty action, or the sender drops
        // the event.
        bean.setCururl(currentUrl);
        bean.setRefer(referUrl);
        bean.setPageCode(pageCode);
        bean.setReferPageCode(referPageCode);
        bean.setStartTime(String.valueOf(System.currentTimeMillis()));
        StatisticsSender.sendStatistics(bean);
    }

    static String lookupUrl(String url) {
        // An unmapped key falls back to a fixed site-root URL, so the result is never empty.
        String result = pageProperties.getProperty(url);
        if (TextUtils.isEmpty(result)) {
            result = "http://mall.pharmacy.example/";
        }
        return result;
    }

    public static String lookupPageCode(String url) {
        // An unmapped key falls back to "BdToolDefault", so every page has a code.
        String result = pageCodeProperties.getProperty(url);
        if (TextUtils.isEmpty(result)) {
            result = "BdToolDefault";
        }
        return result;
    }
}
