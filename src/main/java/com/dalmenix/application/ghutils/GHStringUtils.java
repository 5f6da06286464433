/*
 * Provides static helpers that screens use to check input strings, parse and format dates, turn
 * numbers into display text, and build Android SpannableStrings with colors, sizes or click
 * handlers. Most methods stand alone and create their formatters on each call, so they share no
 * mutable state; the ISO-8601 parser is the only shared formatter and it is kept per thread. Some
 * helpers build on others: parseSloganForPercentage uses parseSlogan, the profit and bank-limit
 * formatters use getDoubleToString1/4 and DecimalNumberParse, formatTimeForHoarder uses
 * getColorSpannableString, and friendlyTime(String) goes through getTimestamp. Methods that show
 * resource text or colors read them through GHHelper.
 */
package com.dalmenix.application.ghutils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalmenix.application.ghbean.BuyTimeLimit;
import com.dalmenix.application.ghbean.ChooseDateBean;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghbean.ProfitRateBeanApp;
import com.dalmenix.application.ghcustomview.EarningsIncomeAdapter;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.common.utils.AppUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.mcxiaoke.packer.helper.PackerNg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.squareup.okhttp.MediaType;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * String类相关的工具类
 */
public class GHStringUtils {
	/**
	 * Keeps one SimpleDateFormat per thread, because SimpleDateFormat holds parse state and cannot
	 * be shared between threads; dateFromIso8601 is its only reader. The trailing Z means the
	 * input needs a numeric offset, as in "2020-01-02T03:04:05+0800".
	 */
	private static final ThreadLocal<DateFormat> ISO8601_FORMAT = new ThreadLocal<DateFormat>() {

		@Override
		protected DateFormat initialValue() {
			// The pattern is all numeric, so Locale.CHINA does not change how any field is read.
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.CHINA);
		}
	};
	/**
	 * 验证手机号码的正则表达式
	 */
	public static final String PHONEEXP = "^[1]\\d{10}";

	/**
	 * 正则表达式 : 15 或者 18 位身份证号
	 */
	public static final String IDCARDNUMEXP = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";

	/**
	 * An OkHttp media type for JSON request bodies with a UTF-8 charset, parsed once and reused.
	 */
	public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	/**
	 * 传入的字符串是不是手机号。
	 * 
	 * @param mobiles
	 *            手机号码
	 * @return Boolean
	 */
	public static Boolean isPhone(String mobiles) {

		// String.matches must consume the whole string, so only exactly 11 digits starting with 1
		// pass: "13800001234" passes and "+8613800001234" fails. A null argument throws.
		return mobiles.matches(PHONEEXP);
	}

	/**
	 * 传入的密码长度是否不少于6位。
	 * 
	 * @param pwd
	 *            密码
	 * @return Boolean
	 */
	public static Boolean isPassWord(String pwd) {

		// Only the number of UTF-16 chars is checked, with no rule on content; a null argument
		// throws.
		return pwd.length() >= 6;
	}

	// 是否中文
	public static boolean isChinaChar(String inputString) {
		// The + quantifier together with ^ and $ makes every character fall in the basic CJK
		// ideograph range, so find() acts as a full match here; an empty string returns false.
		Pattern regex = Pattern.compile("^[\\u4e00-\\u9fa5]+$");

		boolean isMatch = regex.matcher(inputString).find();
		if (isMatch)
			return true;
		else
			return false;
	}

	/**
	 * 传入的字符串是不是身份证号。
	 * 
	 * @param idcardno
	 *            身份证号
	 * @return Boolean
	 */
	public static Boolean isIdCardNum(String idcardno) {

		// Accepts 15 or 18 characters where all but the last are digits and the last may be a
		// digit or letter, for example 17 digits plus "X". No checksum is verified.
		return idcardno.matches(IDCARDNUMEXP);
	}

	// change ISO8601 String in to Date
	public static Date getDateForISO8601(String datestring) {
		// The pattern has no zone field, so the text is read in the device's default time zone.
		// DateFormat.parse(String) only needs a matching prefix, so a trailing "Z" or "+08:00" is
		// ignored. Returns null for null input or a parse failure.
		Date date = null;
		if (datestring != null) {
			try {
				SimpleDateFormat matter1 = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ss");
				date = matter1.parse(datestring);
				L.i("zwc date" + date.toLocaleString());
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
		return date;
	}

	/**
	 * Unlike getDateForISO8601, this needs the zone offset and uses the shared per-thread format;
	 * a parse failure gives null.
	 */
	public static Date dateFromIso8601(String string) {
		try {
			return ISO8601_FORMAT.get().parse(string);
		} catch (ParseException e) {
			return null;
		}
	}

	// transform GMT string to date
	public static Date getDateForGMT(String datestring) {
		// Reads HTTP-style dates such as "Tue, 3 Jun 2008 11:05:30 GMT". Locale.US keeps English
		// day and month names readable whatever the device language is. Catching Throwable makes
		// any failure return null.
		Date date = null;
		if (datestring != null) {
			L.i("getDateForGMT " + datestring);
			try {

				SimpleDateFormat matter1 = new SimpleDateFormat(
						"EEE, d MMM yyyy HH:mm:ss 'GMT'", java.util.Locale.US);
				matter1.setTimeZone(TimeZone.getTimeZone("GMT"));
				date = matter1.parse(datestring);
				L.i("zwc date" + date.toLocaleString());
			} catch (Throwable e) {
				e.printStackTrace();
			}

		}
		return date;
	}

	/**
	 * @param date
	 * @return MM-dd
	 */
	public static String getStringForMediumMonth(Date date) {
		// Like the other getStringFor* helpers, this builds a new formatter per call in the
		// default locale and time zone, and a null date is not handled.
		SimpleDateFormat matter = new SimpleDateFormat("MM-dd");
		return matter.format(date);
	}

	/**
	 * @param date
	 * @return yyyy-MM-dd
	 */
	public static String getStringForMedium(Date date) {
		SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd");
		return matter.format(date);
	}
	
	/**
	 * @param date
	 * @return yyyyMMdd
	 */
	public static String getStringForMedium1(Date date) {
		SimpleDateFormat matter = new SimpleDateFormat("yyyyMMdd");
		return matter.format(date);
	}

	/**
	 * @param date
	 * @return yyyy-MM-dd HH:mm
	 */
	public static String getStringForMediuminute(Date date) {
		SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return matter.format(date);
	}

	public static String getStringForMediuHour(Date date) {
		SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd HH");
		return matter.format(date);
	}

	public static String getStringForMonth(Date date) {
		// The English locale fixes the month abbreviation, for example "Jan,5".
		SimpleDateFormat matter = new SimpleDateFormat("MMM,d",
				Locale.ENGLISH);
		return matter.format(date);
	}

	/**
	 * @param date
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String getStringForMediuminuteSecond(Date date) {
		SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return matter.format(date);
	}

	/**
	 * @param date
	 * @return MM-dd HH:mm:ss
	 */
	public static String getStringForMediuminuteSecond1(Date date) {
		SimpleDateFormat matter = new SimpleDateFormat("MM-dd HH:mm:ss");
		return matter.format(date);
	}

	/**
	 * @param date
	 * @return yyyy-MM-dd EEEE
	 */
	public static String getStringForMediuDate(Date date) {
		// EEEE gives the full weekday name in the device language, so the suffix changes with
		// locale.
		SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd EEEE");
		return matter.format(date);
	}

	/**
	 * @param date
	 * @return MM-dd HH:mm:ss EEEE
	 */
	public static String getStringForMediuDate1(Date date) {
		SimpleDateFormat matter = new SimpleDateFormat("MM-dd HH:mm:ss EEEE");
		return matter.format(date);
	}

	/**
	 * @param date
	 * @return MM-dd EEEE
	 */
	public static String getStringForMediuDate2(Date date) {
		SimpleDateFormat matter = new SimpleDateFormat("MM-dd EEEE");
		return matter.format(date);
	}

	/**
	 * @param date
	 * @return EEEE(星期)
	 */
	public static String getStringForWeek(Date date) {
		SimpleDateFormat matter = new SimpleDateFormat("EEEE");
		return matter.format(date);
	}
	
	public static String getStringForMediuTwoYear(Date date) {
		// yy keeps only two year digits, for example "20-01-06".
		SimpleDateFormat matter = new SimpleDateFormat("yy-MM-dd");
		return matter.format(date);
	}

	/**
	 * Both dates are cut to local midnight before subtracting, so only calendar days count: Jan 1
	 * 23:59 to Jan 2 00:01 gives 1. Dividing by 86,400,000 ms gives whole days, and an end before
	 * the start gives a negative count.
	 */
	public static int getGapCount(Date startDate, Date endDate) {
		Calendar fromCalendar = Calendar.getInstance();
		fromCalendar.setTime(startDate);
		fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
		fromCalendar.set(Calendar.MINUTE, 0);
		fromCalendar.set(Calendar.SECOND, 0);
		fromCalendar.set(Calendar.MILLISECOND, 0);

		Calendar toCalendar = Calendar.getInstance();
		toCalendar.setTime(endDate);
		toCalendar.set(Calendar.HOUR_OF_DAY, 0);
		toCalendar.set(Calendar.MINUTE, 0);
		toCalendar.set(Calendar.SECOND, 0);
		toCalendar.set(Calendar.MILLISECOND, 0);

		return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime()
				.getTime()) / (1000 * 60 * 60 * 24));
	}

	public static String getStringForDefault(Date date) {
		// MEDIUM style follows the default locale, so the text differs between device languages.
		DateFormat matter = DateFormat.getDateInstance(DateFormat.MEDIUM);

		return matter.format(date);
	}

	/**
	 * Wraps the fragment in a made-up <slogan> root so that mixed text and tags, such as "Earn
	 * <percentage>5.20%</percentage> yearly", parse as one document. Returns the root's direct
	 * children in order, both text and element nodes. Malformed markup throws one of the declared
	 * checked exceptions.
	 */
	public static ArrayList<Node> parseSlogan(String xml)
			throws ParserConfigurationException, SAXException, IOException {
		xml = "<slogan>" + xml + "</slogan>";
		InputSource is = new InputSource(new StringReader(xml));
		ArrayList<Node> result = new ArrayList<Node>();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		// 不加载外部实体
		builder.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Every external entity lookup gets an empty stream, so a DOCTYPE reference is
				// never fetched from disk or the network.
				return new InputSource(new StringReader(""));
			}
		});
		Document doc = builder.parse(is);
		// The document root is the first "slogan" element in document order, so item(0) is the
		// wrapper even if the input holds its own slogan tag.
		Element e = (Element) doc.getElementsByTagName("slogan").item(0);
		NodeList list = e.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			// Index i always equals the current list size, so this appends.
			result.add(i, list.item(i));
		}
		return result;
	}

	/**
	 * Character range in the tag-stripped text: start is inclusive and end is exclusive, matching
	 * the SpannableString.setSpan convention.
	 */
	public static class NodePosition {
		public int start;
		public int end;
	}

	/**
	 * Flattens the markup to plain text and appends to result the range of each <percentage>
	 * element's text. Example: "Yield <percentage>5.20%</percentage> p.a." returns "Yield 5.20%
	 * p.a." and adds start 6, end 11. result must be non-null whenever a percentage tag occurs.
	 */
	public static String parseSloganForPercentage(String source, ArrayList<NodePosition> result) {
		String orignal = source;
		if (StringUtils.isEmpty(source)) {
			return source;
		}
		// 重新拼接去掉标签后的文本
		source = "";

		try {
			ArrayList<Node> list = parseSlogan(orignal);
			Node node = null;
			// Nodes are taken from the front, so the text is rebuilt in document order.
			while (list != null && list.size() != 0) {
				node = list.get(0);
				list.remove(0);
				switch (node.getNodeType()) {
				case Node.ELEMENT_NODE:
					if (node.getNodeName().equals("percentage")) {
						NodePosition np = new NodePosition();
						np.start = source.length();
						// Each element needs a text node as its first child. Only that first
						// child's value is used, so any later children of the element add nothing.
						np.end = np.start + node.getFirstChild().getNodeValue().length();
						result.add(np);
					}
					// Elements with other names still contribute their first child's text but
					// record no range.
					source += node.getFirstChild().getNodeValue();
					break;
				case Node.TEXT_NODE:
					// Node types other than element and text fall through the switch and add
					// nothing.
					source += node.getNodeValue();
					break;
				}
			}

		} catch (ParserConfigurationException e) {
			// A parse failure is only logged and leaves source empty, which the fallback below
			// turns back into the raw input.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// When nothing was produced, or the result is the literal text "null", the original string
		// is returned with its markup intact.
		if (StringUtils.isEmpty(source) || "null".equals(source)) {
			source = orignal;
		}

		return source;
	}

	/**
	 * 手机尾数信息
	 *
	 * @param phone
	 */
	public static String phoneSmsDes(String phone) {
		// Needs at least 11 characters and masks indexes 3 to 6: "13812345678" becomes
		// "138****5678". Characters after index 10 are dropped.
		if (TextUtils.isEmpty(phone) || phone.length() <= 10)
			return "";
		return phone.substring(0, 3) + "****" + phone.substring(7, 11);
	}

	/**
	 * 获取收益的显示字符串（收益大于0时前面显示+号）
	 *
	 * @param profit
	 * @return
	 */

	public static SpannableString getProfitString(double profit) {
		// The sign and color are chosen from the raw double, not from the rounded text: 0.004
		// prints as "+0.00" but takes the positive color. Zero, positive and negative values each
		// get their own color resource.
		String strProfit = "";
		if (profit > 0) {
			strProfit = "+" + getDoubleToString1(profit);
		} else {
			// 收益等于0和负数时，有- 号才显示，没- 号不需要显示
			strProfit = getDoubleToString1(profit);
		}
		SpannableString value = new SpannableString(strProfit);
		if (profit == 0) {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.FF848484)), 0, strProfit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (profit > 0) {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.GHEF5350)), 0, strProfit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.text_689F38)), 0, strProfit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return value;
	}

	/**
	 * The text is kept exactly as passed and only the color comes from the parsed value. An empty
	 * string gets the zero color, and non-numeric text throws NumberFormatException.
	 */
	public static SpannableString getProfitString(String sprofit) {
		double profit = 0;
		if (StringUtils.isNotEmpty(sprofit))
			profit = Double.parseDouble(sprofit);
		SpannableString value = new SpannableString(sprofit);
		if (profit == 0) {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.FF848484)), 0, sprofit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (profit > 0) {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.GHEF5350)), 0, sprofit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.text_689F38)), 0, sprofit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return value;
	}

	/**
	 * Same coloring as getProfitString(String); the text is not reformatted and no percent sign is
	 * added.
	 */
	public static SpannableString getProfitPercentString1(String sprofit) {
		double profit = 0;
		if (StringUtils.isNotEmpty(sprofit))
			profit = Double.parseDouble(sprofit);
		SpannableString value = new SpannableString(sprofit);
		if (profit == 0) {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.FF848484)), 0, sprofit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (profit > 0) {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.GHEF5350)), 0, sprofit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.text_689F38)), 0, sprofit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return value;
	}

	/**
	 * 获取保留四位小数的收益显示字符串（收益大于0时前面显示+号）
	 */

	public static SpannableString getProfitPercentString1(double profit) {
		// Four decimals instead of two: 0.01234 becomes "+0.0123".
		String strProfit = "";
		if (profit > 0) {
			strProfit = "+" + getDoubleToString4(profit);
		} else {
			// 收益等于0和负数时，有- 号才显示，没- 号不需要显示
			strProfit = getDoubleToString4(profit);
		}
		SpannableString value = new SpannableString(strProfit);
		if (profit == 0) {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.FF848484)), 0, strProfit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (profit > 0) {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.GHEF5350)), 0, strProfit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.text_689F38)), 0, strProfit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return value;
	}

	/**
	 * 获取收益的百分比显示字符串（收益大于0时前面显示+号）
	 */
	public static SpannableString getProfitPercentString(double profit) {
		// The fraction is scaled by 100 before formatting, so 0.125 becomes "+12.50%", while the
		// color still follows the unscaled sign.
		String strProfit = "";
		if (profit > 0) {
			strProfit = "+" + getDoubleToString1(profit * 100) + "%";
		} else {
			// 收益等于0和负数时，有- 号才显示，没- 号不需要显示
			strProfit = getDoubleToString1(profit * 100) + "%";
		}
		SpannableString value = new SpannableString(strProfit);
		if (profit == 0) {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.FF848484)), 0, strProfit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (profit > 0) {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.GHEF5350)), 0, strProfit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			value.setSpan(new ForegroundColorSpan(GHHelper.getColor(R.color.text_689F38)), 0, strProfit.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return value;
	}

	/**
	 * 格式化小数
	 *
	 *
	 * @param str
	 * @return
	 */
	public static String DecimalNumberParse(String str) {
		try {
			// Rounds half up to two places from the exact decimal text: "1.005" gives "1.01" and
			// "3" gives "3.00". Any exception, such as null or non-numeric text, returns the input
			// unchanged.
			str = new BigDecimal(str).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
		} catch (Exception e) {
		}
		return str;
	}

	public static String DecimalNumberParse(String str, int len) {
		try {
			// Same as above with a caller-chosen scale; ("1234.5", 0) gives "1235".
			str = new BigDecimal(str).setScale(len, BigDecimal.ROUND_HALF_UP).toString();
		} catch (Exception e) {
		}
		return str;
	}

	public static double DecimalNumberParse(double number, int len) {
		try {
			// new BigDecimal(double) takes the exact binary value, so 1.005, stored slightly below
			// 1.005, rounds to 1.0 at two places, unlike the String overload. NaN or infinity
			// throws inside the try and returns the input.
			number = new BigDecimal(number).setScale(len, BigDecimal.ROUND_HALF_UP).doubleValue();
		} catch (Exception e) {
		}
		return number;
	}

	public static String DecimalNumberParse(String mNumber, int length, int roundingMode) {
		String number = mNumber;
		try {
			// roundingMode takes the BigDecimal.ROUND_* int constants; an invalid mode throws, and
			// the original text is returned.
			number = new BigDecimal(mNumber).setScale(length, roundingMode).toString();
		} catch (Exception e) {
		}
		return number;
	}

	public static String getUserAgentContent() {
		// The user_agent_contnet template gets the app version in its format placeholder. The same
		// String.format runs once for the log and once for the return.
		L.i("getUserAgentContent:"
				+ String.format(GHHelper.getInstance().getString(R.string.user_agent_contnet), AppUtils.getVersion()));
		return String.format(GHHelper.getInstance().getString(R.string.user_agent_contnet), AppUtils.getVersion());
	}

	@SuppressWarnings("deprecation")
	public static void copyToClipboard(String text) {
		// Uses the current activity from the screen helper and the legacy text ClipboardManager,
		// whose setText is deprecated, hence the suppression. The text is trimmed first, and null
		// text throws.
		ClipboardManager cmb = (ClipboardManager) GHHelper.getScreenHelper().currentActivity()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(text.trim());
	}

	/**
	 * 收益列表展示数据utils
	 */

	public static ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> getEarningsIncomeBean(ArrayList<ProfitRateBeanApp> profitList,
			long minDay, long maxDay) {
		// Builds one row per rate tier. A tier's upper bound is the next tier's min_days minus 1,
		// or maxDay for the last tier. With tiers at 1, 30 and 90 and maxDay 365, the keys read
		// 1~29, 30~89 and 90~365, each followed by the day string. profitList must be sorted by
		// ascending min_days.
		ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> list = new ArrayList<EarningsIncomeAdapter.EarningsIncomeBean>();
		EarningsIncomeAdapter.EarningsIncomeBean earningsIncomeBean;
		for (int i = 0; i < profitList.size(); i++) {
			earningsIncomeBean = new EarningsIncomeAdapter.EarningsIncomeBean();
			earningsIncomeBean.key = profitList.get(i).min_days + "~";
			if (i == profitList.size() - 1) {
				earningsIncomeBean.key += maxDay + GHHelper.getInstance().getString(R.string.day);
			} else {
				// Java evaluates left to right, so min_days - 1 is computed as a number before the
				// string is appended: 30 gives "29" followed by the day string, not "301".
				earningsIncomeBean.key += profitList.get(i + 1).min_days - 1 + GHHelper.getInstance().getString(R.string.day);
			}
			earningsIncomeBean.value = profitList.get(i).annual_rate + "%";
			list.add(earningsIncomeBean);
		}
		return list;
	}

	/**
	 * 按月份分组生成可选日期及对应收益
	 * 
	 * @param profitList
	 *            收益
	 * @param minDay
	 *            本产品最小期限
	 * @param maxDay
	 *            本产品最大期限
	 * @param created_at
	 *            开始日期(yyyy-MM-dd)
	 * @return 日期有问题时返回null
	 */
	public static ArrayList<ChooseDateBean> getChooseDateBeanForProfitRateBeanApp(
			ArrayList<ProfitRateBeanApp> profitList, long minDay, long maxDay, String created_at) {
		// Walks day by day from created_at plus minDay up to maxDay and groups the days into one
		// ChooseDateBean per calendar month. Each day stores a label of date and rate, the rate,
		// and its day offset. Example: created_at "2020-01-30", minDay 1, maxDay 3, one tier at
		// 4.5 gives a January group with day 31 at offset 1 and a February group with days 1 and 2
		// at offsets 2 and 3.
		ArrayList<ChooseDateBean> list = new ArrayList<ChooseDateBean>();
		ChooseDateBean choose = null;
		Calendar calendar = Calendar.getInstance();
		Date product_startDate = getDateforString(created_at);

		if (product_startDate != null) {
			calendar.setTime(product_startDate);

			// From here on the calendar and minDay move together, so the calendar date always
			// equals the start date plus minDay.
			calendar.add(Calendar.DAY_OF_MONTH, (int) minDay);// 从距离开始日的第几天开始。
			// senseDay holds the month number (1 to 12) of the group being filled; starting at 0
			// forces a new group on the first day.
			int senseDay = 0;
			for (int i = 0; i < profitList.size(); i++) {
				// For every tier except the last, the range ends at the next tier's min_days
				// minus 1. That boundary day therefore takes the next tier's rate.
				long curMaxDay = (i < profitList.size() - 1) ? profitList.get(i + 1).min_days - 1 : maxDay;
				// minDay is not reset between tiers, so each tier continues where the previous one
				// stopped. The day whose offset equals the next tier's min_days is the first to
				// carry that tier's rate. A tier whose range ends before the current minDay adds
				// no days.
				while (minDay <= curMaxDay) {// day

					// A group is pushed to the list only when the month changes, which is why the
					// last group is added after both loops.
					if (senseDay != calendar.get(Calendar.MONTH) + 1) {
						senseDay = calendar.get(Calendar.MONTH) + 1;
						if (choose != null)
							list.add(choose);
						choose = new ChooseDateBean();
						choose.valueFirst = calendar.get(Calendar.YEAR) + GHHelper.getInstance().getString(R.string.year);
						// Months below 10 get a leading zero, so March shows as "03" between the
						// year and month strings.
						choose.valueFirst += ((calendar.get(Calendar.MONTH) + 1 > 9) ? senseDay : "0" + senseDay)
								+ GHHelper.getInstance().getString(R.string.month);
						choose.valueTwo = new ArrayList<String>();
						choose.yearReturn = new ArrayList<Double>();
						choose.day = new ArrayList<Long>();
					}
					choose.valueTwo.add(calendar.get(Calendar.DATE) + "日(" + profitList.get(i).annual_rate + "%)");
					choose.yearReturn.add(profitList.get(i).annual_rate);
					choose.day.add(minDay);
					minDay++;
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}
			}
			list.add(choose);
		} else {
			// An unreadable created_at gives a null list plus a toast, so callers must check for
			// null.
			list = null;
			GHToast.show("数据有问题");
			L.i("ProductDescriptionActivity productBeanApp.startDate have problem");
		}

		return list;
	}
	
	/**
	 * Adds the span to [start, end) of the given SpannableString in place and sets it as the text.
	 * LinkMovementMethod is needed for the TextView to pass touches to ClickableSpan.onClick.
	 */
	public static void setClickableTextView(TextView textView, SpannableString spannableString , int start, int end, ClickableSpan clickableSpan) {
		spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		textView.setText(spannableString);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * color is a color resource id resolved through the app Resources. start and end must lie
	 * within the text, or setSpan throws.
	 */
	public static SpannableString getColorSpannableString(String text, int color, int start, int end) {
		SpannableString spannableString = new SpannableString(text);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(
				GHHelper.getInstance().getResources().getColor(color));
		spannableString.setSpan(colorSpan, start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * 不同字号
	 *
	 *
	 * @param con
	 * @param bigSize
	 * @param smallSize
	 * @param index
	 * @param length
	 * @return
	 */
	public static SpannableString getSpannableStringForSize(
			String con, int bigSize, int smallSize, int index, int length) {
		// Sizes are given in dp and converted to pixels. The large span covers [0, index-1) and
		// the small one [index, length), so the character at index-1 keeps its default size. With
		// "12.34", index 3 and length 5, "12" is large, "." is unchanged and "34" is small. A
		// smallSize of 1 or less adds no spans.
		SpannableString ss = new SpannableString(con);
		if (smallSize > 1) {
			ss.setSpan(new AbsoluteSizeSpan((int) GHViewUtils.dp2px(bigSize)),
					0, index - 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new AbsoluteSizeSpan((int) GHViewUtils.dp2px(smallSize)),
					index, length,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}



	/**
	 * Reads "yyyy-MM-dd" in the default zone with SimpleDateFormat's default lenient parsing, so
	 * "2020-02-30" rolls over to March 1. A parse failure is logged and returns null.
	 */
	public static Date getDateforString(String endTime) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			return simpleDateFormat.parse(endTime);
		} catch (ParseException e) {
			L.e(e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * Writes "partner" and "product_due" into the caller's map. A redeemable product gets the
	 * withdraw-any-time text. Otherwise the term is one value and unit when min equals max, or
	 * "min~max" with units on both sides. buyTimeLimit must be non-null for products that cannot
	 * be redeemed.
	 */
	public static void getProductType(ProductBeanApp productList, HashMap<String, String> map){
		
		if(null == map){
			return ;
		}

		map.put("partner", productList.partner);
		
		BuyTimeLimit buyTimeLimit = productList.buyTimeLimit;
		String product_type = "";
		if (productList.is_able_redeemed) {
			product_type = GHHelper.getInstance().getString(R.string.current_withdraw_cash_at_any_time);
		} else {
			if (buyTimeLimit.isEqualForMax2Min()) {
				product_type = buyTimeLimit.max.value + buyTimeLimit.max.unit;
			} else {
				product_type = buyTimeLimit.min.value + buyTimeLimit.min.unit + "~" + buyTimeLimit.max.value + buyTimeLimit.max.unit;
			}
		}
		map.put("product_due", product_type);
		
	}
	
	public static String getDoubleToString(double test) {
		// Shows up to seven decimals with trailing zeros dropped, using DecimalFormat's default
		// HALF_EVEN rounding: 2.50 gives "2.5" and 3.0 gives "3".
		DecimalFormat df1 = new DecimalFormat("#.#######");
		String strPrice = df1.format(test);
		return strPrice;
	}

	public static String getDoubleToString1(double test) {
		// Always shows two decimals and at least one integer digit, with HALF_EVEN rounding: 3
		// gives "3.00" and 0.125 gives "0.12". The leading # signs do not cap the integer length.
		DecimalFormat df1 = new DecimalFormat("######0.00");
		String strPrice = df1.format(test);
		return strPrice;
	}

	public static String getDoubleToString4(double test) {
		// Always shows four decimals: 1.5 gives "1.5000".
		DecimalFormat df1 = new DecimalFormat("######0.0000");
		String strPrice = df1.format(test);
		return strPrice;
	}

	/**
	 * 获取千分位格式的整数字符串
	 *
	 * @param test
	 * @return
	 */
	public static String getDoubleToStringFormat(double test) {
		// Drops the fraction with HALF_EVEN rounding and groups thousands using the default
		// locale's separator: 1234567.6 gives "1,234,568".
		DecimalFormat df1 = new DecimalFormat("#,###");
		String strPrice = df1.format(test);
		return strPrice;
	}

	/**
	 * 向下取整
	 *
	 * @param test
	 * @return
	 */
	public static String getDoubleToString2(double test) {
		// FLOOR rounds toward negative infinity with at most two decimals: 1.239 gives "1.23" and
		// -1.231 gives "-1.24".
		DecimalFormat df = new DecimalFormat("#.##");
		df.setRoundingMode(RoundingMode.FLOOR);
		return df.format(test);
	}

	/**
	 *	
	 *
	 * @param time 毫秒
	 * @return
	 */
	public static String FormatTime(Long time)
	{
		// Shows minutes as the smallest unit, without seconds.
		return FormatTime(time,false);
	}

	/**
	 * time is in seconds here, since ONE_SECOND is 1. It is split into days, hours, minutes and
	 * seconds by successive subtraction. At 1 day or more only the day count fills the remain_time
	 * template; otherwise "h: m: s" without padding is used, so 3725 gives "1: 2: 5". The colored
	 * range skips the first two and last three characters of the filled template.
	 */
	public static SpannableString formatTimeForHoarder(Long time) {

		Integer ONE_SECOND = 1;
		Integer ONE_MINUTE = 60 * ONE_SECOND;
		Integer ONE_HOUR = 60 * ONE_MINUTE;
		Integer ONE_DAY = 24 * ONE_HOUR;

		Long day = time / ONE_DAY;
		Long hour = (time - day * ONE_DAY) / ONE_HOUR;
		Long minute = (time - day * ONE_DAY - hour * ONE_HOUR) / ONE_MINUTE;
		Long second = (time - day * ONE_DAY - hour * ONE_HOUR - minute * ONE_MINUTE) / ONE_SECOND;
		
		
		String text = "";
		// Zero or negative time shows the finished text with the color on the whole string.
		if(time <= 0){
			text = GHHelper.getString(R.string.finished);
			return  getColorSpannableString(text, R.color.GHFFFFFF, 0, text.length());
		}else {
			
			if(day > 0){
				text = GHHelper.getInstance().getString(R.string.remain_time, day + "天");
			}else{
				StringBuffer sb = new StringBuffer();
				// Once time is positive, hour, minute and second are all non-negative, so all
				// three parts are appended.
				if (hour >= 0) {
					sb.append(hour + ": ");
				}
				if (minute >= 0) {
					sb.append(minute + ": ");
				}
				if (second >= 0) {
					sb.append(second);
				}
				text = GHHelper.getInstance().getString(R.string.remain_time, sb.toString());
			}
			
			return  getColorSpannableString(text, R.color.GHFFFFFF, 2, text.length() - 3);
		}
		
	}
	
	

	/**
	 * time is in milliseconds. Days and hours appear only when nonzero, minutes always appear, and
	 * seconds only when withSence is true: 90061000 gives "1天1小时1分", plus "1秒" with seconds. 30000
	 * gives "0分". A null time throws on unboxing.
	 */
	public static String FormatTime(Long time, boolean withSence) {
		String ret = "";

		Integer ONE_SECOND = 1000;
		Integer ONE_MINUTE = 60 * ONE_SECOND;
		Integer ONE_HOUR = 60 * ONE_MINUTE;
		Integer ONE_DAY = 24 * ONE_HOUR;

		Long day = time / ONE_DAY;
		Long hour = (time - day * ONE_DAY) / ONE_HOUR;
		Long minute = (time - day * ONE_DAY - hour * ONE_HOUR) / ONE_MINUTE;
		Long second = (time - day * ONE_DAY - hour * ONE_HOUR - minute * ONE_MINUTE) / ONE_SECOND;
		Long sence = time - day * ONE_DAY - hour * ONE_HOUR - minute * ONE_MINUTE - second * ONE_SECOND;

		StringBuffer sb = new StringBuffer();
		if (day > 0) {
			sb.append(day + "天");
		}
		if (hour > 0) {
			sb.append(hour + "小时");
		}
		if (minute >= 0) {
			sb.append(minute + "分");
		}

		if (withSence) {
			if (second >= 0) {
				sb.append(second + "秒");
			}
		}

		ret = sb.toString();
		return ret;
	}

	/**
	 * min is the smallest unit to show, in milliseconds, and each stage returns early once min
	 * exceeds that unit. With time 90061000 and min 60000, days, hours and minutes are appended,
	 * then min > ONE_SECOND returns "1天1小时1分". The comparisons are strict, so a min equal to a
	 * unit still includes that unit.
	 */
	public static String FormatTimeForMin(Long time, Long min) {
		String ret = "";

		Integer ONE_SECOND = 1000;
		Integer ONE_MINUTE = 60 * ONE_SECOND;
		Integer ONE_HOUR = 60 * ONE_MINUTE;
		Integer ONE_DAY = 24 * ONE_HOUR;

		Long day = time / ONE_DAY;
		Long hour = (time - day * ONE_DAY) / ONE_HOUR;
		Long minute = (time - day * ONE_DAY - hour * ONE_HOUR) / ONE_MINUTE;
		Long second = (time - day * ONE_DAY - hour * ONE_HOUR - minute * ONE_MINUTE) / ONE_SECOND;
		Long sence = time - day * ONE_DAY - hour * ONE_HOUR - minute * ONE_MINUTE - second * ONE_SECOND;

		StringBuffer sb = new StringBuffer();
		// A min above one day allows no unit at all and returns a fixed message instead.
		if (min > ONE_DAY) {
			return "指定的最小单位太大";
		} else {
			if (day > 0) {
				sb.append(day + "天");
			}
		}

		if (min > ONE_HOUR) {
			return sb.toString();
		} else {
			if (hour > 0) {
				sb.append(hour + "小时");
			}
		}

		if (min > ONE_MINUTE) {
			return sb.toString();
		} else {
			if (minute >= 0) {
				sb.append(minute + "分");
			}
		}

		if (min > ONE_SECOND) {
			return sb.toString();
		} else {
			if (second >= 0) {
				sb.append(second + "秒");
			}
		}

		if (min > 1) {
			return sb.toString();
		} else {
			// Milliseconds appear only when min is 1 or less and the remainder is nonzero.
			if (sence > 0) {
				sb.append(sence + "毫秒");
			}
		}

		ret = sb.toString();
		return ret;
	}

	/**
	 * 得到201605到当前月份的list
	 *
	 * @return
	 */
	public static ArrayList get2005_NowTime() {
		// Lists "YYYY年M月" labels from May 2016 through the current month, without zero padding. In
		// March 2018 that is 8 + 12 + 3 = 23 entries. If the device year is before 2017, only the
		// 2016 months appear.
		Calendar dateNow = Calendar.getInstance();
		ArrayList list = new ArrayList();

		int year = dateNow.get(Calendar.YEAR);// 当前年份;
		int month = dateNow.get(Calendar.MONTH) + 1;// 当前月份

		for (int i = 5; i <= 12; i++) {//2016年的月份
			list.add("2016年" + i + "月");
		}

		int startYear = 2017;

		for (int i = startYear; i <= year; i++) {
			if (i == year) {
				for (int j = 1; j <= month; j++) {
					list.add(i + "年" + j + "月");
				}
			} else {
				for (int j = 1; j <= 12; j++) {
					list.add(i + "年" + j + "月");
				}
			}
		}

		return list;

	}

	/**
	 * 1000转成1千
	 *
	 * @return
	 */
	public static String getMoney(int min) {

		// Trailing digits are cut without rounding: 15000 gives "1万", 125000 gives "12万" and 9999
		// gives "9千". Zero gives "0元", and any other value below 1000 returns null.
		String money = String.valueOf(min);
		if (min >= 10000) {
			return money.substring(0, money.length() - 4) + "万";
		} else if (min >= 1000) {
			return money.substring(0, money.length() - 3) + "千";
		} else if (min == 0) {
			return "0元";
		}
		return null;
	}

	/**
	 * 用户风险承受能力
	 * @param riskAbility
	 * @return
     */
	public static String riskAbility(String riskAbility) {

		// Unknown codes map to the same text as R0 and R1. A null argument throws, because a
		// String switch calls hashCode.
		switch (riskAbility) {
			case "R0":
			case "R1":
				return "安全型";
			case "R2":
				return "保守型";
			case "R3":
				return "稳健型";
			case "R4":
				return "积极型";
			case "R5":
				return "进取型";
		}
		return "安全型";
	}

	/**
	 *  风险等级
	 * @param riskLevel
	 * @return
     */
	public static String riskLevel(String riskLevel) {

		// Unknown codes fall back to the same text as R1, and null throws.
		switch (riskLevel) {
			case "R1":
				return "低";
			case "R2":
				return "中低";
			case "R3":
				return "中";
			case "R4":
				return "中高";
			case "R5":
				return "高";
		}
		return "低";
	}

	/**
	 * 交易类型
	 * @param operationType
	 * @return
     */
	public static String tradeType(String operationType){

		// Unknown operation types give an empty string, and null throws.
		switch (operationType) {
			case "purchase":

				//买入交易
				return "申购";
			case "redeem":

				//卖出交易
				return "赎回";
			case "aip":

				//定投交易
				return "定投";
		}

		return "";
	}

	public static Spannable getSpannable(String valueStr){
		// Makes the integer digits 26dp (the true flag means dip) and the next three characters
		// 12dp. The digit count is chosen by magnitude, so the text needs two decimals: "1234.56"
		// makes "1234" large and ".56" small. Values below 1, and negatives, use the one-digit
		// split: "0.50" makes "0" large. Non-numeric text throws NumberFormatException.
		Spannable spannable = new SpannableString(String.valueOf(valueStr));
		double balance = Double.parseDouble(valueStr);
		if(balance >= 10000){
			spannable.setSpan(new AbsoluteSizeSpan(26, true), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			spannable.setSpan(new AbsoluteSizeSpan(12, true), 5, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		} else if(1000 <= balance && balance < 10000){
			spannable.setSpan(new AbsoluteSizeSpan(26, true), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			spannable.setSpan(new AbsoluteSizeSpan(12, true), 4, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		} else if(100 <= balance && balance < 1000){
			spannable.setSpan(new AbsoluteSizeSpan(26, true), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			spannable.setSpan(new AbsoluteSizeSpan(12, true), 3, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		} else if(10 <= balance && balance < 100){
			spannable.setSpan(new AbsoluteSizeSpan(26, true), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			spannable.setSpan(new AbsoluteSizeSpan(12, true), 2, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		} else if(1 <= balance && balance < 10){
			spannable.setSpan(new AbsoluteSizeSpan(26, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			spannable.setSpan(new AbsoluteSizeSpan(12, true), 1, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		} else {
			spannable.setSpan(new AbsoluteSizeSpan(26, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			spannable.setSpan(new AbsoluteSizeSpan(12, true), 1, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}

		return spannable;
	}
	
	public static boolean wrongTradePassword(String password) {
		// Returns true for an invalid password: null or empty text, any non-digit, or a length
		// other than 6. "123456" returns false.
		return !StringUtils.isNotEmpty(password) ||
				!password.matches("^\\d+$") || password.length() != 6;
	}

	public static boolean isNotNumber(String input) {
		// An empty string counts as not a number, because \d+ needs at least one digit.
		return !input.matches("^\\d+$");
	}
	
	public static String getBankAndNum(String bankName, String bankNum) {
		String str;
		// Numbers longer than four characters show only their last four: "6222001234" gives the
		// bank name plus " (尾号1234)". Shorter numbers are joined directly, and a null number is
		// appended as "null".
		if (bankNum != null && bankNum.length() > 4) {
			str = bankName + " (尾号" + bankNum.substring(bankNum.length() - 4) + ")";
		} else {
			str = bankName + bankNum;
		}
		return str;
	}

	public static String getBankLimit(double singleLimit, double dailyLimit) {
		String single;
		String daily;
		// Picks the largest unit that divides the limit exactly: 50000 gives "5" plus the wan
		// string, and 15000 gives "15" plus the qian string. 12500 fits neither, so the raw double
		// "12500.0" plus the yuan string is used. The daily limit follows the same rules, and both
		// fill the bank_limit_all template.
		if (singleLimit >= 10000 && singleLimit % 10000 == 0) {
			single = DecimalNumberParse(singleLimit / 10000d + "", 0)
					+ GHHelper.getInstance().getString(R.string.wan);
		} else if (singleLimit >= 1000 && singleLimit % 1000 == 0) {
			single = DecimalNumberParse(singleLimit / 1000d + "", 0)
					+ GHHelper.getInstance().getString(R.string.qian);
		} else {
			single = singleLimit + GHHelper.getInstance().getString(R.string.yuan);
		}

		if (dailyLimit >= 10000 && dailyLimit % 10000 == 0) {
			daily = DecimalNumberParse(dailyLimit / 10000d + "", 0)
					+ GHHelper.getInstance().getString(R.string.wan);
		} else if (dailyLimit >= 1000 && dailyLimit % 1000 == 0) {
			daily = DecimalNumberParse(dailyLimit / 1000d + "", 0)
					+ GHHelper.getInstance().getString(R.string.qian);
		} else {
			daily = dailyLimit + GHHelper.getInstance().getString(R.string.yuan);
		}

		return String.format(GHHelper.getInstance().getString(R.string.bank_limit_all), single, daily);
	}

	/**
	 * 格式化手机号
	 * @param mobleStr
	 */
	public static String getPhone(String mobleStr){
		// Same masking as phoneSmsDes but with no length check, so text shorter than 11 characters
		// throws StringIndexOutOfBoundsException.
		return mobleStr.substring(0,3)+"****"+mobleStr.substring(7,11);
	}

	/**
	 * 获取屏幕宽度
	 * @param context
	 * @return
     */
	public static int getWindowWidth(Context context){

		if( context!=null ){
			// Reads the default display's metrics in pixels; a null context returns 0.
			WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm=new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			return dm.widthPixels;
		}
		return 0;
	}

	/**
	 * 获取屏幕高度
	 * @param context
	 * @return
	 */
	public static int getWindowHeight(Context context){

		// Height counterpart of getWindowWidth, with the same rule that a null context returns 0.
		if( context!=null ){
			WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm=new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			return dm.heightPixels;
		}
		return 0;
	}

	/**
	 * double类型保留n位小数搭配百分号显示
	 * @param value
	 * @param decimalDigit
	 * @return
	 */
	public static String percentFormat(Double value, int decimalDigit){
		String result = "";
		if(value==null){
			return result;
		}else{
			// The percent formatter multiplies by 100 and follows the default locale. Raising the
			// minimum fraction digits also raises the maximum, so decimalDigit 2 turns 0.1234 into
			// "12.34%". new BigDecimal(double) passes on the exact binary value.
			BigDecimal decimal =new BigDecimal(value.doubleValue());
			NumberFormat nf=NumberFormat.getPercentInstance();//获取百分比格式
			nf.setMinimumFractionDigits(decimalDigit);//保留n位百分比小数
			result=nf.format(decimal);//格式化
			return result;
		}
	}


	/**
	 * 数字字符串四舍五入取整
	 *
	 * @param number
	 * @return
	 */
	public static String numberRounding(String number) {
		// Rounds half away from zero: "2.5" gives "3" and "-2.5" gives "-3". null, "" or "null"
		// give "", and other non-numeric text throws NumberFormatException.
		return (number != null && !number.equals("") && !number.equals("null")) ? new BigDecimal(number).setScale(0, BigDecimal.ROUND_HALF_UP).toString() : "";
	}

	/**
	 * double转以亿为单位的字符串
	 *
	 * @param totalAmount
	 * @return
	 */
	public static String toBillionParse(Double totalAmount) {
		String result = "0.00";
		if (totalAmount != null) {
			// Divides by 100,000,000 before formatting: 123456789 gives "1.23". null gives "0.00".
			result = numberFormat(Double.toString(totalAmount / 100000000));
		}
		return result;
	}

	/**
	 * 格式化数字字符串
	 *
	 * @param number
	 * @return
	 */
	public static String numberFormat(String number) {
		String result = "0.00";
		if (number != null && !number.equals("") && !number.equals("null")) {
			try {
				double value = Double.parseDouble(number);
				// Formats with grouping and two decimals, rounding half up: "1234567.891" gives
				// "1,234,567.89". Text that cannot be parsed is returned unchanged, and null, ""
				// or "null" give "0.00".
				result = String.format(Locale.SIMPLIFIED_CHINESE, "%,.2f", value);
			} catch (NumberFormatException e) {
				result = number;
			}
		}
		return result;
	}


	/**
	 * 根据毫秒值返回对应的时间名称
	 *
	 * @param longTimeStamp
	 * @return x秒前，x分钟前，x小时前
	 */
	public static String timeFormat(long longTimeStamp) {
		String result = "";

		long currentTimeStamp = System.currentTimeMillis();

		// Seconds elapsed are counted in whole seconds. Under 60 they show as seconds, under an
		// hour as minutes (150 s gives "2分钟前"), and otherwise as hours, so 30 hours gives "30小时前".
		long secondOffsset = (currentTimeStamp - longTimeStamp) / 1000;
		if (secondOffsset < 60) {
			result = secondOffsset + "秒前";
		} else if (secondOffsset >= 60 && secondOffsset < 60 * 60) {
			result = secondOffsset / 60 + "分钟前";
		} else if (secondOffsset >= 60 * 60) {
			result = secondOffsset / 60 / 60 + "小时前";
		} else if (secondOffsset >= 60 * 60 * 24) {
			result = "昨天";
		}

		return result;
	}

	/**
	 * 将时间字符串转换为毫秒值
	 */
	public static long getTimestamp(String time) {
		return getTimestamp(time, "yyyy-MM-dd HH:mm:ss");
	}

	public static long getTimestamp(String time, String pattern) {
		// Both empty input and a parse failure return 0, which friendlyTime treats as "no time"
		// and turns into an empty string. The text is parsed in the default time zone.
		if (TextUtils.isEmpty(time)) {
			return 0;
		}
		long result = 0;
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			result = format.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据毫秒值返回对应的时间名称(今天的消息只显示时间(HH:mm)，昨天的消息显示(昨天 HH:mm)，昨天之前的消息显示(yyyy-MM-dd HH:mm))
	 * 例子：18:22   昨天 14:22   2014-12-20 13:00
	 *
	 * @return
	 */
	public static String friendlyTime(String time) {
		long changedTime = getTimestamp(time);
		return friendlyTime(changedTime);
	}

	/**
	 * A value with exactly 10 digits is taken as seconds and scaled to milliseconds, so 1600000000
	 * becomes 1600000000000. Both dates are cut to local midnight by a format-and-parse round
	 * trip, then compared in whole days. A gap of 0, or a future date, shows only "HH:mm"; a gap
	 * of 1 adds the yesterday prefix; anything older shows the full date and time.
	 */
	public static String friendlyTime(long changedTime) {
		if (changedTime <= 0) {
			return "";
		}
		String result = "";
		try {
			if (String.valueOf(changedTime).length() == 10) {
				changedTime = changedTime * 1000;
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date chatDate = new Date(changedTime);

			Date today = sdf.parse(sdf.format(chatDate));
			Date otherDay = sdf.parse(sdf.format(new Date()));

			// Converting to a String and back returns the same long.
			long temp = Long.parseLong(String.valueOf(today.getTime()));
			long temp1 = Long.parseLong(String.valueOf(otherDay.getTime()));
			long dayTemp = (temp1 - temp) / (3600 * 24 * 1000);
			if (dayTemp < 1) {
				result = new SimpleDateFormat("HH:mm").format(chatDate);
			} else if (dayTemp == 1) {
				result = new SimpleDateFormat("昨天 HH:mm").format(chatDate);
			} else {
				result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(chatDate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 判断日期是否与当前日期是同一年
	 */
	public static boolean isSameYear(Date date) {
		// Compares only the calendar year in the default time zone.
		Calendar nowCal = Calendar.getInstance(); // 当前日期
		Calendar targetCal = Calendar.getInstance();
		targetCal.setTime(date);
		boolean result = false;
		if (nowCal.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR)) {
			result = true;
		}
		return result;
	}

	/**
	 * Compares the month field alone, in the default time zone.
	 */
	public static boolean isSameMonth(long date) {
		Calendar nowCal = Calendar.getInstance(); // 当前日期
		int now_m = nowCal.get(Calendar.MONTH);

		Calendar targetCal = Calendar.getInstance();
		targetCal.setTimeInMillis(date);
		int target_m = targetCal.get(Calendar.MONTH);
		boolean result = false;
		if (now_m == target_m) {
			result = true;
		}
		return result;
	}

	/**
	 * 判断日期是否是今天
	 */
	public static boolean isSameDay(Date date) {
		// Both dates are printed as yyyyMMdd, so the time of day is ignored and only the calendar
		// date in the default zone counts.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String nowDayFormat = sdf.format(date);
		String targetDayFormat = sdf.format(new Date());

		return nowDayFormat.equals(targetDayFormat);
	}

	public static String format(String template, Date date) {
		// DateFormat.format(Object) accepts a Number as epoch milliseconds, so passing getTime()
		// formats the same instant as passing the Date.
		return new SimpleDateFormat(template).format(date.getTime());
	}

	/**
	 * 格式化手机号
	 */
	public static String setPhoneFormat(String phone) {
		// Splits at indexes 2 and 6 and joins the parts with nothing in between, so the result is
		// the first 11 characters. Shorter input throws.
		String frontNum = phone.substring(0, 2);

		String middleNum = phone.substring(2, 6);

		String beijiNum = phone.substring(6, 11);

		return frontNum + middleNum + beijiNum;

	}

	/**
	 * 把平台的value 转為 中文
	 *
	 */
	public static String getPlatform(String platform) {
		// Compares against each share platform's NAME constant; null or unknown names give "未知".
		if (QQ.NAME.equals(platform)) {
			return "QQ好友";
		} else if (QZone.NAME.equals(platform)) {
			return "QQ空间";
		} else if (Wechat.NAME.equals(platform)) {
			return "微信好友";
		} else if (WechatMoments.NAME.equals(platform)) {
			return "朋友圈";
		} else if (SinaWeibo.NAME.equals(platform)) {
			return "新浪微博";
		}
		return "未知";
	}

	/**
	 * 获取渠道信息
	 * @param context
	 * @return
     */
	public static String getChannelParam(Context context){
		// Builds the "?cm=" query suffix from the channel that PackerNg reads for this app, using
		// "m360" when the context is null or the channel is empty. The channel is read twice, once
		// for the check and once for the value.
		if(context==null){
            return "?cm=m360";
        }

        return "?cm="+(StringUtils.isEmpty(PackerNg.getChannel(context))?"m360":PackerNg.getChannel(context));
	}

	/**
	 * 用户风险承受能力
	 * @param riskAbility
	 * @return
	 */
	public static String riskAbility(int riskAbility) {

		// Integer scale 1 to 5; any other value gets the same text as 1.
		switch (riskAbility) {
			case 1:
				return "保守型";
			case 2:
				return "稳健型";
			case 3:
				return "平衡型";
			case 4:
				return "积极型";
			case 5:
				return "激进型";
		}
		return "保守型";
	}

	/**
	 * 星期
	 * @param mWay
	 * @return
     */
	public static String weekFormat(int mWay) {

		// Here 1 is Monday and 7 is Sunday, unlike Calendar.DAY_OF_WEEK, where 1 is Sunday. Values
		// outside 1 to 7 give "".
		String week = "";
		switch (mWay) {
			case 1:
				week = "周一";
				break;
			case 2:
				week = "周二";
				break;
			case 3:
				week = "周三";
				break;
			case 4:
				week = "周四";
				break;
			case 5:
				week = "周五";
				break;
			case 6:
				week = "周六";
				break;
			case 7:
				week = "周日";
				break;
		}
		return week;
	}

	/**
	 * Passes both styling and clicks to the listener, which must be non-null. Because
	 * super.updateDrawState is not called, the listener alone decides the link color and
	 * underline.
	 */
	public static class MyClickSpan extends ClickableSpan {

		private OnTextViewClickLinstener mListener;

		public MyClickSpan(OnTextViewClickLinstener listener) {
			mListener = listener;
		}

		@Override
		public void updateDrawState(TextPaint textPaint) {
			mListener.setStyle(textPaint);
		}

		@Override
		public void onClick(View widget) {
			mListener.clickTextView();
			// The click goes to the listener first and is then reported to the analytics
			// auto-tracker.
			SensorsDataAutoTrackHelper.trackViewOnClick(widget);
		}
	}

	/**
	 * Callback pair for MyClickSpan: clickTextView runs on a tap, and setStyle gets the paint each
	 * time the span's text is drawn.
	 */
	public interface OnTextViewClickLinstener {

		void clickTextView();

		void setStyle(TextPaint ds);
	}


}
