package cn.vellanex.travel.entity;

// 滑动卡片数据, 字段同 Revertite
public class SYRevertite extends Revertite {
}
