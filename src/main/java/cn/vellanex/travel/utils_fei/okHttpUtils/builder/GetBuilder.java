package cn.vellanex.travel.utils_fei.okHttpUtils.builder;

public class GetBuilder extends OkHttpRequestBuilder {
    public GetBuilder() {
        super("GET");
    }
}
