/*
 * Support-library FileProvider subclass that adds no behaviour of its own.
 */
package com.fenrovan.yuki.library;

import android.support.v4.content.FileProvider;

public class AdsFileProvider extends FileProvider {
}
