package com.obvavel.api.data;

import java.io.Serializable;

/**
 * The order's address object; nothing reads its members.
 */
public class AddressBean implements Serializable {
}
