package com.google.android.gms.common.api.internal;

/**
 * Declares no members beyond those required by class_.
 */
public class instance_2 implements class_ {

}
