package com.dalmenix.application.ghbean;

/**
 * Orders recommendation items by showingPriority, so a sort puts lower values first.
 */
public  class MainRecommendProductItemBean implements Comparable<MainRecommendProductItemBean>{
    public int showingPriority;

    public MainRecommendProductItemBean(){

    }

    @Override
    public int compareTo(MainRecommendProductItemBean another) {
        // Subtracts the priorities: comparing 1 with 3 gives -2, so 1 sorts first; equal
        // priorities give 0.
        return this.showingPriority - another.showingPriority;
    }
}
