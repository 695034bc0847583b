package com.obvirel.zusanjiao.widget.words.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of the picker. The header word (upper-case first initial, "#" when unknown) and the
 * lower-case initials of the whole name are worked out from the name.
 */
public class CityBean implements Parcelable {

    /**
     * Pinyin initials of the characters used by the bundled region.json and the hot cities, one
     * string per initial. No pinyin engine is on the class path, so the initials come from here;
     * a polyphone takes the reading of its city name (长沙, 重庆, 厦门).
     */
    private static final String[] INITIALS = {
            "a安鞍",
            "b保包北博埠宝波滨蚌",
            "c川常成昌春沧潮重长",
            "d东多大定岛德郸都",
            "e尔鄂",
            "f佛坊封抚浮福肥阜",
            "g关广桂莞贵赣",
            "h华合呼和哈惠杭汉河浩海湖皇花邯",
            "j九京嘉家揭江津济金鸡",
            "k口开昆",
            "l临兰廊拉林柳洛连鲁",
            "m名明木梅绵茂门",
            "n南宁",
            "p攀莆",
            "q庆泉清秦青齐",
            "r日",
            "s三上山市斯汕沈沙深石绍苏萨韶顺",
            "t台同唐天太头特田通",
            "w乌尾无武温潍芜",
            "x兴厦徐襄西锡",
            "y义云亚原宜扬沂源烟营远银阳",
            "z中圳州庄枝株洲淄湛照珠肇遵郑镇",
    };

    private String cityName;
    private String cityId;
    private String headerWord;
    private String allHeaderWord;

    /** For fastjson, which reads the saved recent cities back. */
    public CityBean() {
    }

    public CityBean(String cityName, String cityId) {
        setCityName(cityName);
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        allHeaderWord = initials(cityName);
        headerWord = allHeaderWord.isEmpty() ? "#" : allHeaderWord.substring(0, 1).toUpperCase();
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getHeaderWord() {
        return headerWord;
    }

    public String getAllHeaderWord() {
        return allHeaderWord;
    }

    /** Letters and digits stay as they are (lower case); a character outside the table adds nothing. */
    private static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        if (name == null) {
            return "";
        }
        for (char c : name.toCharArray()) {
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    sb.append(Character.toLowerCase(c));
                }
                continue;
            }
            for (String row : INITIALS) {
                if (row.indexOf(c, 1) > 0) {
                    sb.append(row.charAt(0));
                    break;
                }
            }
        }
        return sb.toString();
    }

    protected CityBean(Parcel in) {
        cityName = in.readString();
        cityId = in.readString();
        headerWord = in.readString();
        allHeaderWord = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(cityId);
        dest.writeString(headerWord);
        dest.writeString(allHeaderWord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
