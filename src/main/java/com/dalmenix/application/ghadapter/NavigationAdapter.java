/*
 * Reuses InsAdapter's cells with a 32 dp icon instead of 40 dp.
 */
package com.dalmenix.application.ghadapter;

/**
 * 首页导航宫格的adapter：与保险品类宫格相同的图标加名称，图标稍小
 */
public class NavigationAdapter extends InsAdapter {

    @Override
    protected int iconSizeDp() {
        return 32;
    }
}
