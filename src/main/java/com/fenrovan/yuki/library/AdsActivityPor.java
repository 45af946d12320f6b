/*
 * Portrait variant of AdsActivity, registered whenever orientation isn't landscape.
 */
package com.fenrovan.yuki.library;

public class AdsActivityPor extends AdsActivity {
}
