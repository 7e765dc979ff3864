/*
 * Holds the name and schema version of the address database.
 */
package com.obvavel.db.address.database;

public class AddressDataBase {
    public static final String DB_NAME = "address";

    public static final int DB_VERSION = 2;
}
