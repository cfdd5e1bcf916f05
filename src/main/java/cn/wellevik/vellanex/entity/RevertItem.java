/*
 * Serializable value object for one row: an image reference, a text, three tag strings xq_a to
 * xq_c and a time string. Fields are set through the constructors or setters and read through
 * getters, with no checks on their values.
 */
package cn.wellevik.vellanex.entity;

import java.io.Serializable;

public class RevertItem implements Serializable {
    private String img_use;
    public String getImg_use() {
		return img_use;
	}
	public void setImg_use(String img_use) {
		this.img_use = img_use;
	}
	private  String  text;
    private String xq_a;
    private String xq_b;
    private String xq_c;
    private String distime;

    /**
     * Leaves every field null until the setters run.
     */
    public RevertItem() {
        super();
    }

    public RevertItem( String img_use,String text, String xq_a,String xq_b,String xq_c, String distime) {
        super();
        this.img_use = img_use;
        this.text = text;
        this.xq_a = xq_a;
        this.xq_b=xq_b;
        this.xq_c=xq_c;
        this.distime = distime;
    }
    /**
     * Leaves img_use null, so any code that reads getImg_use must handle a missing image.
     */
    public RevertItem( String text, String xq_a,String xq_b,String xq_c, String distime) {
        super();
        this.text = text;
        this.xq_a = xq_a;
        this.xq_b=xq_b;
        this.xq_c=xq_c;
        this.distime = distime;
    }
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getXq_a() {
        return xq_a;
    }

    public void setXq_a(String xq_a) {
        this.xq_a = xq_a;
    }
    
    public String getXq_b() {
		return xq_b;
	}

	public void setXq_b(String xq_b) {
		this.xq_b = xq_b;
	}
	
    public String getXq_c() {
		return xq_c;
	}

	public void setXq_c(String xq_c) {
		this.xq_c = xq_c;
	}

	public String getDistime() {
        return distime;
    }

    public void setDistime(String distime) {
        this.distime = distime;
    }
}
