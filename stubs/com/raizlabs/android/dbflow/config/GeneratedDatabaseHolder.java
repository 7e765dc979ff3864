package com.raizlabs.android.dbflow.config;

import com.obvavel.db.address.database.AddressDataBase;
import com.obvavel.db.address.dbbean.AddressBean_Table;
import com.obvavel.db.address.dbbean.VersionBean_Table;
import com.raizlabs.android.dbflow.converter.BigIntegerConverter;

import java.math.BigInteger;

/**
 * Stand-in for the holder that DBFlow's annotation processor would generate for the app (not
 * served, no processor runs here): the address database (AddressDataBase name and version) with
 * its two tables, and the BigInteger converter that VersionBean_Table uses.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        putTypeConverter(BigInteger.class, new BigIntegerConverter());
        DatabaseDefinition address = new DatabaseDefinition(AddressDataBase.class, AddressDataBase.DB_NAME, AddressDataBase.DB_VERSION);
        address.addModelAdapter(new AddressBean_Table(address));
        address.addModelAdapter(new VersionBean_Table(this, address));
        putDatabase(address);
    }
}
