package com.telbetix.yichen.bean.start;

import java.io.Serializable;

import lombok.Getter;

/**
 * A splash or guide image; Serializable so SPManager can cache it.
 */
@Getter
public class SplashGuideBean implements Serializable {
    private String img;
}
