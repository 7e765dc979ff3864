package com.obvavel.network.data;

import java.io.Serializable;

/**
 * 接口返回实体的公共父类型（ApiCallback 的类型上界）。
 */
public class ResultData implements Serializable {
}
