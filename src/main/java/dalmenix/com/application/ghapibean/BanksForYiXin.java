/*
 * Holds a success flag and the list of supported bank cards.
 */
package dalmenix.com.application.ghapibean;

import java.util.ArrayList;

public class BanksForYiXin {
    public boolean success;
    //     yixin支持的银行卡
    public ArrayList<BankBean> data;
}
