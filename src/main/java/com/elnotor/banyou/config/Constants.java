package com.elnotor.banyou.config;

import android.os.Environment;

import java.io.File;

/** Where the app keeps its files. */
public class Constants {
    private static final Constants instance = new Constants();

    public static Constants getInstance() {
        return instance;
    }

    /** The private files folder of the app with this package name. */
    public String innerFilePath(String packageName) {
        return new File(Environment.getDataDirectory(), "data" + File.separator + packageName + File.separator + "files").getPath();
    }
}
