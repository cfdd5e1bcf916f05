package cn.vellanex.travel.utils_fei.okHttpUtils.builder;

public class HeadBuilder extends OkHttpRequestBuilder {
    public HeadBuilder() {
        super("HEAD");
    }
}
