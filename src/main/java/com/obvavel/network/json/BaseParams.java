/*
 * Base request payload that carries a user key and a name, filled in by setters that return the
 * same instance for chaining.
 */
package com.obvavel.network.json;

import com.zenlavel.android.common.Strings;
import com.obvavel.util.CacheManager;

import java.io.Serializable;

public class BaseParams implements Serializable{

    private String userKey;             //user_info_ 加用户ID

    private String name;

    public BaseParams() {
    }

    /**
     * Sets the user key before the name.
     */
    public static BaseParams withName(String name) {
        return new BaseParams()
                .initUserKey()
                .setName(name);
    }

    //初始化用户标识，无用户ID时保持不变
    public BaseParams initUserKey() {
        // With no cached user id, userKey keeps its earlier value, which is null on a new object.
        // Example: id 42 gives "user_info_42".
        if (!Strings.isNullOrEmpty(CacheManager.getUserId())) {
            this.userKey = "user_info_" + CacheManager.getUserId();
        }
        return this;
    }

    public BaseParams setName(String name) {
        this.name = name;
        return this;
    }
}
