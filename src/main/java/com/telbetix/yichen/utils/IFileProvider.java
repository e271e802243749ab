package com.telbetix.yichen.utils;

import android.support.v4.content.FileProvider;

/**
 * Android 7.0 内置FileProvider
 */

public class IFileProvider extends FileProvider {
}
