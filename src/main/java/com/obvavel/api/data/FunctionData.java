package com.obvavel.api.data;

import com.obvavel.bean.HomeIconBean;

/**
 * One function or help-centre icon of the older task page: the same record as a home page icon.
 */
public class FunctionData extends HomeIconBean {
}
