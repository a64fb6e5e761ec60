package com.star.baselibrary.entity;

import java.io.Serializable;

public class GetMsg implements Serializable {


    public static class ListBean implements Serializable {
    }
}
