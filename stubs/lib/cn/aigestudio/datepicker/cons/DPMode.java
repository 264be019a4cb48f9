// Stand-in for aigestudio DatePicker's DPMode, written for this app from its callers: how many dates can be picked.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
