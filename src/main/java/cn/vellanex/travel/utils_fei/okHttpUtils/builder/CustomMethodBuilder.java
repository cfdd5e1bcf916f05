package cn.vellanex.travel.utils_fei.okHttpUtils.builder;

public class CustomMethodBuilder extends OkHttpRequestBuilder {
    public CustomMethodBuilder(String method) {
        super(method);
    }
}
