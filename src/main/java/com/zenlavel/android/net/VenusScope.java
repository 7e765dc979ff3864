package com.zenlavel.android.net;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per VenusComponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface VenusScope {
}
