/*
 * Landscape variant of AdsActivity, registered by M4399ADSImpl for landscape builds.
 */
package com.fenrovan.yuki.library;

public class AdsActivityLand extends AdsActivity {
}
