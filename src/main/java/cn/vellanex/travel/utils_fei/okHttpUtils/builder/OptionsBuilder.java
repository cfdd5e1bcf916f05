package cn.vellanex.travel.utils_fei.okHttpUtils.builder;

public class OptionsBuilder extends OkHttpRequestBuilder {
    public OptionsBuilder() {
        super("OPTIONS");
    }
}
