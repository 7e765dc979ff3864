package com.raizlabs.android.dbflow.e.a;

import java.util.List;

/**
 * Stand-in for DBFlow's SQLOperator (not served; shortened name e.a.p): a condition that writes
 * itself into a query, its values going into args as bound parameters.
 */
public interface p {

    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
