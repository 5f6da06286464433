/*
 * Carries two ints, dict_id and card_read_count, set once by the constructor and read through
 * getDictId and getCardReadCount; no setters exist.
 */
package com.dalmenix.application.ghevent;

public class CardReadCountEvent {
    private int dict_id;
    private int card_read_count;

    public CardReadCountEvent(int dict_id, int card_read_count) {
        this.dict_id = dict_id;
        this.card_read_count = card_read_count;
    }

    public int getDictId() {
        return dict_id;
    }

    public int getCardReadCount() {
        return card_read_count;
    }
}
