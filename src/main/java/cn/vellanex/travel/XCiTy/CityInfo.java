/*
 * Holds a city's display name with its pinyin string; the city screen also uses the pinyin field
 * to carry the codes 0 to 3 for its group rows.
 */
package cn.vellanex.travel.XCiTy;

/**
 * 用来包装每个城市的信息
 * */
public class CityInfo
{
	//城市名称
    public String name;
    //城市名称的拼音 
    public String pinyin;

    public CityInfo(String name, String pinyin)
    {
        this.name = name;
        this.pinyin = pinyin;
    }

    public CityInfo() {}

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPinyin()
    {
        return pinyin;
    }

    public void setPinyin(String pinyin)
    {
        this.pinyin = pinyin;
    }

}
