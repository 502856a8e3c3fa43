package com.sylevo.caibo.db;

/**
 * Provinces and their cities for the bank-card address pickers.
 */
public class ChinaCity {

    private static final String[] SHENG = { "北京", "天津", "上海", "重庆", "河北", "山西", "辽宁", "吉林", "黑龙江", "江苏",
            "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "海南", "四川", "贵州", "云南", "陕西", "甘肃",
            "青海", "内蒙古", "广西", "西藏", "宁夏", "新疆" };

    private static final String[][] CITY = { { "北京" }, { "天津" }, { "上海" }, { "重庆" },
            { "石家庄", "唐山", "保定", "邯郸" }, { "太原", "大同" }, { "沈阳", "大连" }, { "长春", "吉林" },
            { "哈尔滨", "齐齐哈尔" }, { "南京", "苏州", "无锡" }, { "杭州", "宁波", "温州" }, { "合肥", "芜湖" },
            { "福州", "厦门" }, { "南昌", "九江" }, { "济南", "青岛" }, { "郑州", "洛阳" }, { "武汉", "宜昌" },
            { "长沙", "株洲" }, { "广州", "深圳", "珠海" }, { "海口", "三亚" }, { "成都", "绵阳" }, { "贵阳", "遵义" },
            { "昆明", "大理" }, { "西安", "宝鸡" }, { "兰州" }, { "西宁" }, { "呼和浩特", "包头" }, { "南宁", "桂林" },
            { "拉萨" }, { "银川" }, { "乌鲁木齐" } };

    public String[] getSheng() {
        return SHENG.clone();
    }

    /** Cities of the province at index; an index out of range gives an empty array. */
    public String[] getCity(int index) {
        if (index < 0 || index >= CITY.length) {
            return new String[0];
        }
        return CITY[index].clone();
    }
}
