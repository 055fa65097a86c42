/*
 * Stand-in for Google Play services' Api type, which no registry serves here: it only names the
 * service a GoogleApiClient is built for.
 */
package com.google.android.gms.common.api;

public final class Api {
}
