/*
 * Static helpers used across screens. They cover regex input checks, date parsing and formatting,
 * and flattening slogan markup into display text with highlight ranges. They also truncate decimal
 * strings and build rate rows and month-grouped day pickers from ProfitRateBeanApp tiers. Most
 * parsing helpers catch their errors and fall back to the input or to null, so callers must check
 * results. Several helpers read string resources or the current activity through GHHelper.
 */
package dalmenix.com.application.ghutils;

import android.content.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bratalio.app.R;
import com.squareup.okhttp.MediaType;

import dalmenix.com.application.ghbean.BuyTimeLimit;
import dalmenix.com.application.ghbean.ChooseDateBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghbean.ProfitRateBeanApp;
import dalmenix.com.application.ghcustomview.EarningsIncomeAdapter;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.common.utils.AppUtils;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class GHStringUtils {

	/**
	 * String.matches must match the whole input: a leading 1, one or more digits from 3 to 8, then
	 * exactly nine digits. So 13812345678 passes, and so does a longer number whose extra digits
	 * after the 1 are all 3 to 8.
	 */
	public static final String PHONEEXP = "^[1][3-8]+\\d{9}";
    /**
     * Accepts either 14 or 17 digits followed by one final digit or ASCII letter, i.e. 15 or 18
     * characters in total.
     */
    public static final String IDCARDNUMEXP = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";
	
	public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
	
	public static Boolean isPhone(String phone) {
		return phone.matches(PHONEEXP);
	}

	/**
	 * Only the length is checked, so any six characters pass.
	 */
	public static Boolean isPassWord(String passWord) {
		return passWord.length() >= 6;
	}
	
	/**
	 * Anchored at both ends, so find() succeeds only when every character lies in U+4E00 to
	 * U+9FA5; an empty string fails because + needs at least one character.
	 */
	public static boolean isChinaChar(String str) {
        String regEx = "^[\\u4e00-\\u9fa5]+$";
        //编译正则表达式
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static Boolean isIdCardNum(String idCradNum) {
        return idCradNum.matches(IDCARDNUMEXP);
    }

    /**
     * Uses the default locale and time zone; a null string or text not matching the pattern yields
     * null, and a parse error is only printed.
     */
    public static Date getDateForISO8601(String dateString) {
        Date date = null;
        if (dateString != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ");
            try {
                date = sdf.parse(dateString);
                L.i("zwc date" + date.toLocaleString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Expects HTTP-style text: abbreviated weekday, day, abbreviated month name, year, time and
     * the literal GMT. Locale.US fixes the English names whatever the device locale is, and
     * catching Throwable turns any failure into a null result.
     */
    public static Date getDateForGMT(String dateString) {
        Date date = null;
        if (dateString != null) {
            L.i("getDateForGMT " + dateString);
            try {
                SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                date = format.parse(dateString);
                L.i("zwc date" + date.toLocaleString());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String getStringForMedium(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = format.format(date);
        return timeStr;

    }

    /**
     * Unlike getStringForMedium, the output follows the device locale's medium date style, so its
     * wording and order vary by language.
     */
    public static String getStringForDefault(Date date) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String medium = dateFormat.format(date);
        return medium;
    }

    /**
     * Wraps the fragment in a synthetic slogan root so mixed text and inline elements parse as one
     * document, then returns the root's direct children in order. For example, "Earn
     * <percentage>5</percentage>!" gives a text node, a percentage element and a text node.
     * Malformed markup throws SAXException to the caller.
     */
    public static ArrayList<Node> parseSlogan(String nodeString) throws ParserConfigurationException, SAXException, IOException {
        nodeString = "<slogan>" + nodeString + "</slogan>";
        InputSource inputSource = new InputSource(new StringReader(nodeString));
        ArrayList<Node> nodeArrayList = new ArrayList<Node>();

        DocumentBuilderFactory dbf = DocumentBuilderFactory
                .newInstance();
        // 不展开实体引用，防止外部实体注入
        dbf.setExpandEntityReferences(false);

        DocumentBuilder db = dbf.newDocumentBuilder();
        Document d = db.parse(inputSource);
        // getElementsByTagName lists in document order, so item(0) is always the wrapper root even
        // if the input itself contains a slogan tag.
        Node rootNode = d.getElementsByTagName("slogan").item(0);
        NodeList nodeList = rootNode.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            nodeArrayList.add(i, node);
        }
        return nodeArrayList;
    }

    /**
     * Flattens slogan markup into plain text and appends, for each percentage element, its text's
     * offsets in that result so a caller can style the range. Trace "Earn
     * <percentage>5.5</percentage>%": showStr is "Earn " (length 5), so the range is 5 to 8, and
     * the result is "Earn 5.5%".
     */
    public static String parseSloganForPercentage(String nodeString, ArrayList<NodePosition> nodePositionArrayList) {

        if (!StringUtils.isEmpty(nodeString)) {

            String showStr = "";
            try {
                ArrayList<Node> nodeArrayList = parseSlogan(nodeString);
                for (Node node : nodeArrayList) {
                    switch (node.getNodeType()) {
                        case Node.ELEMENT_NODE:
                            // Only the first child is read, so an element with several children
                            // contributes just the first one's value.
                            String childText = node.getFirstChild() == null ? "" : node.getFirstChild().getNodeValue();
                            if (node.getNodeName().equals("percentage")) {
                                NodePosition nodePosition = new NodePosition();
                                nodePosition.start = showStr.length();
                                nodePosition.end = nodePosition.start + childText.length();
                                nodePositionArrayList.add(nodePosition);
                            }
                            // Any element contributes the text of its first child; an element
                            // with no child contributes nothing.
                            showStr += childText;
                            break;
                        case Node.TEXT_NODE:
                            showStr += node.getNodeValue();
                            break;
                        // Comments, processing instructions and other node types add nothing to
                        // the text.
                        default:

                            break;
                    }
                }
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // String concatenation turns a null node value into the word "null", so that result is
            // also treated as nothing parsed.
            if (StringUtils.isEmpty(showStr) || "null".equals(showStr)) {
                showStr = nodeString;
            }

            return showStr;
        }
        // Null or empty input comes back unchanged and the position list is left untouched.
        return nodeString;
    }

    /**
     * Half-open range, start inclusive and end exclusive, into the text returned by
     * parseSloganForPercentage.
     */
    public static class NodePosition {
        public int start;
        public int end;
    }


    /**
     * Truncates toward zero at two decimals: "3.14159" gives "3.14", "-1.239" gives "-1.23", and
     * "5" gives "5.00". Null or non-numeric input is returned as is, because every exception is
     * swallowed.
     */
    public static String DecimalNumberParse(String vaule) {
        try {
            BigDecimal bd = new BigDecimal(vaule);
            bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
            return bd.toString();

        } catch (Exception e) {
        }
        return vaule;

    }

    /**
     * Same truncation with a caller-chosen scale. A negative scale cuts to tens, hundreds and so
     * on, and toString may then use an exponent: "1234" with scale -2 gives "1.2E+3".
     */
    public static String DecimalNumberParse(String vaule, int scale) {
        try {
            BigDecimal bd = new BigDecimal(vaule);
            bd = bd.setScale(scale, BigDecimal.ROUND_DOWN);
            return bd.toString();
        } catch (Exception e) {
        }
        return vaule;
    }

    /**
     * @param vaule
     * @param scale
     * @param checkcontent  BigDecimal 的舍入模式
     * @return
     */
    public static String DecimalNumberParse(String vaule, int scale, int checkcontent) {
        // checkcontent goes straight to setScale as a rounding-mode constant. An unknown int makes
        // setScale throw IllegalArgumentException. ROUND_UNNECESSARY throws ArithmeticException
        // when digits would be dropped. Both exceptions are swallowed, so the input string is
        // returned.
        try {
            BigDecimal bd = new BigDecimal(vaule);
            bd = bd.setScale(scale, checkcontent);
            return bd.toString();
        } catch (Exception e) {

        }
        return vaule;
    }

    /**
     * Fills the user_agent_contnet format string with the app version; the string is built once
     * for the log and again for the return value.
     */
    public static String getUserAgentContent() {
        L.i("getUserAgentContent:" + String.format(GHHelper.getInstance().getString(R.string.user_agent_contnet), AppUtils.getVersion()));
        return String.format(GHHelper.getInstance().getString(R.string.user_agent_contnet), AppUtils.getVersion());
    }


    /**
     * Hands both the click and the drawing style to the listener. Because updateDrawState does not
     * call super, ClickableSpan's default link colour and underline apply only if setStyle sets
     * them. The listener must be non-null.
     */
    public static class MyClickSpan extends ClickableSpan {

        private OnTextViewClickLinstener mListener;

        public MyClickSpan(OnTextViewClickLinstener onTextViewClickLinstener) {
            mListener = onTextViewClickLinstener;
        }

        @Override
        public void onClick(View widget) {
            mListener.clickTextView();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            mListener.setStyle(ds);
        }

    }

    public interface OnTextViewClickLinstener {
        void clickTextView();

        void setStyle(TextPaint ds);
    }

    /**
     * Copies the trimmed text through the current activity's clipboard service, so it needs a
     * current activity and non-null text.
     */
    public static void copyToClipboard(String telType) {
        ClipboardManager cmb = (ClipboardManager) GHHelper.getScreenHelper().currentActivity().getSystemService(GHHelper.getScreenHelper().currentActivity().CLIPBOARD_SERVICE);
        cmb.setText(telType.trim());
    }

    /**
     * Turns rate tiers, assumed in ascending min_days order, into label and value rows. Each row
     * runs from its tier's min_days to one less than the next tier's min_days, and the last row
     * runs to max. For tiers 1, 30 and 90 with max 180, the keys are 1~29, 30~89 and 90~180 plus
     * the day suffix, and each value is annual_rate plus %.
     */
    public static ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> getEarningsIncomeBean(ArrayList<ProfitRateBeanApp> profitRatelist, long min, long max) {

        ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> list = new ArrayList<EarningsIncomeAdapter.EarningsIncomeBean>();
        for (int i = 0; i < profitRatelist.size(); i++) {
            EarningsIncomeAdapter.EarningsIncomeBean earningsIncomeBean = new EarningsIncomeAdapter.EarningsIncomeBean();
            earningsIncomeBean.key = profitRatelist.get(i).min_days + "~";
            if (i == profitRatelist.size() - 1) {
                earningsIncomeBean.key = earningsIncomeBean.key + max + GHHelper.getInstance().getString(R.string.day);

            } else {
                earningsIncomeBean.key = earningsIncomeBean.key + ((profitRatelist.get(i + 1).min_days.intValue()) - 1) + GHHelper.getInstance().getString(R.string.day);
            }
            earningsIncomeBean.value = profitRatelist.get(i).annual_rate + "%";
            list.add(earningsIncomeBean);
        }

        return list;
    }

    /**
     * Builds a day picker grouped by calendar month, starting min days after startDate and running
     * through day max. Each day is tagged with the rate of the tier it falls in. The day counter
     * and the calendar advance together, so the entry for day d is always startDate plus d days.
     */
    public static ArrayList<ChooseDateBean> getChooseDateBeanForProfitRateBeanApp(ArrayList<ProfitRateBeanApp> profitRatelist, long min, long max, String startDate) {
         

        ArrayList<ChooseDateBean> chooseDateBeanArrayList = new ArrayList<>();

        ChooseDateBean chooseDateBean = null;
        Calendar calendar = Calendar.getInstance();
        Date date = getDateforString(startDate);
        if (date != null) {
            calendar.setTime(date);
            // day starts at min to match this offset.
            calendar.add(Calendar.DATE, (int) min);

            // A month of 0 never equals a real month (1 to 12), so the first pass through the loop
            // always opens a group.
            int month = 0;
            long day = min;
            for (int i = 0; i < profitRatelist.size(); i++) {
                long dayMax;
                if (i < profitRatelist.size() - 1) {
                    dayMax = profitRatelist.get(i + 1).min_days.intValue() - 1;
                } else {
                    dayMax = max;
                }

                // day is never reset per tier, so a tier whose range lies below the current day
                // adds nothing. Trace: min 7, tiers 1 and 30, max 60 gives days 7 to 29 at the
                // first rate and 30 to 60 at the second.
                while (day <= dayMax) {
                    // When the month changes, the finished group is stored before a new one opens.
                    if (month != calendar.get(Calendar.MONTH) + 1) {
                        month = calendar.get(Calendar.MONTH) + 1;
                        if (chooseDateBean != null) {
                            chooseDateBeanArrayList.add(chooseDateBean);
                        }
                        chooseDateBean = new ChooseDateBean();
                        chooseDateBean.valueFirst = calendar.get(Calendar.YEAR) + GHHelper.getInstance().getString(R.string.year);
                        // Months below 10 are zero-padded, so March becomes 03 between the year
                        // and month suffixes.
                        chooseDateBean.valueFirst += (calendar.get(Calendar.MONTH) + 1 > 9 ? month : "0" + month) + GHHelper.getInstance().getString(R.string.month);
                        chooseDateBean.valueTwo = new ArrayList<String>();
                        chooseDateBean.yearReturn = new ArrayList<String>();
                        chooseDateBean.day = new ArrayList<Long>();
                    }

                    chooseDateBean.valueTwo.add(calendar.get(Calendar.DAY_OF_MONTH) + "日(" + profitRatelist.get(i).annual_rate + "%)");
                    chooseDateBean.yearReturn.add(profitRatelist.get(i).annual_rate);
                    chooseDateBean.day.add(day);

                    day++;
                    calendar.add(Calendar.DATE, 1);
                }
            }

            // Stores the last open group; if no day fell in range (empty tiers or min above max),
            // the list holds a single null entry.
            chooseDateBeanArrayList.add(chooseDateBean);
        } else {
            GHToast.show("数据有问题");
            L.i("ProductDescriptionActivity productBeanApp.startDate have problem");
            // An unparseable startDate shows a toast and returns null instead of a list.
            chooseDateBeanArrayList = null;
        }


        return chooseDateBeanArrayList;
    }

    /**
     * With INCLUSIVE_EXCLUSIVE, text inserted at start joins the span but text inserted at end
     * does not. LinkMovementMethod is what routes taps to the span's onClick.
     */
    public static void setClickableTextView(TextView textview, SpannableString spanStr, int start, int end, ClickableSpan msc) {
        spanStr.setSpan(msc, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textview.setText(spanStr);
        textview.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 将格式为yyyy-MM-dd日期字符串转成Date
     */
    public static Date getDateforString(String dateString) {
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over into
        // a later date instead of failing; only a ParseException yields null.
        Date date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.parse(dateString);
            return date;
        } catch (ParseException e) {
            L.e(e.getMessage());
        }
        return null;
    }
    /**
     * Fills map with partner and product_due. Redeemable products get the withdraw-anytime text.
     * Others get a single value and unit when min and max are equal, or "min~max" with units. A
     * null map does nothing, and buyTimeLimit is read only for non-redeemable products.
     */
    public static void getProductType(ProductBeanApp productBeanApp, HashMap<String, String> map) {
       if (map != null) {
            map.put("partner", productBeanApp.partner);

            String due;
            BuyTimeLimit buyTimeLimit = productBeanApp.buyTimeLimit;
            if (productBeanApp.is_able_redeemed) {
                due = GHHelper.getInstance().getString(R.string.current_withdraw_cash_at_any_time);
            } else {
                if (buyTimeLimit.isEqualForMax2Min()) {
                    due = buyTimeLimit.max.value + buyTimeLimit.max.unit;

                } else {
                    due = buyTimeLimit.min.value + buyTimeLimit.min.unit + "~" + buyTimeLimit.max.value + buyTimeLimit.max.unit;
                }
            }
            map.put("product_due", due);
        }
    }
}
