/*
 * Holds the server endpoint addresses used for requests as public static strings. Most are built
 * by appending a path to baseUrl, some at the root and others under api/. A few are complete
 * literals instead. Each field can be reassigned, but the derived values are computed only once,
 * when the class initializes.
 */
package com.belvoro.lookapp.utils;

public class MyUrl {
    /**
     * Same literal as baseUrl but a separate field, so changing one leaves the other as it was.
     */
    public static String imageUrl = "http://app.server.example:8080/look/";//图片基地址


    /**
     * Every baseUrl + path field below is concatenated once during class initialization. Assigning
     * a new baseUrl at runtime leaves those fields on the old host unless each is reassigned too.
     */
    public static String baseUrl = "http://app.server.example:8080/look/";

    /**
     * A complete address on another host, not derived from baseUrl.
     */
    public static String MALL_URL = "https://h5.weidian.com/m/fxseller/recruit-index.html?userid=YOUR_USER_ID&wfr=c_wxh5&sfr=app&source=FX_Share";
    /**
     * Ends with the memberID query parameter and no value, so a caller appends the member's ID. It
     * repeats the base prefix as a literal, so it follows a host change only when edited here
     * directly.
     */
    public static String SHARE_URL = "http://app.server.example:8080/look/api/admin/fenxiang_app?memberID=";

    /**
     * 1.注册
     */
    public static String register = baseUrl + "register";
    /**
     * 1.获取验证码
     */
    public static String getCode = baseUrl + "getCode";
    /**
     * 2.登录
     */
    public static String login = baseUrl + "login";
    /**
     * 3.忘记密码
     */
    public static String findPassWord = baseUrl + "findPassWord";
    /**
     * 4.登录检测
     */
    public static String loginCheck = baseUrl + "loginCheck";
    /**
     * 5.修改密码
     */
    public static String changePassword = baseUrl + "changePassword";


    /**
     * 6.获取学校列表
     */
    public static String getSchool = baseUrl + "getSchool ";
    /**
     * 6.首次完善资料
     */
    public static String perfectData = baseUrl + "perfectData";
    /**
     * 7.绑定手机号
     */
    public static String bindPhone = baseUrl + "bindPhone";
    /**
     * 8.意见反馈
     */
    public static String feedback = baseUrl + "feedback";
    /**
     * 9.获取消息列表
     */
    public static String getNotice = baseUrl + "getNotice";
    /**
     * 10.消息是否已读
     */
    public static String changeStatus = baseUrl + "changeStatus";
    /**
     * 11.发送亲友关联
     */
    public static String sendRelate = baseUrl + "sendRelate";
    /**
     * 12.家长管理家庭成员
     */
    public static String manageMember = baseUrl + "manageMember";
    /**
     * 13.获取家庭成员
     */
    public static String getMember = baseUrl + "getMember";
    /**
     * 14.家长查看家庭成员
     */
    public static String selectMember = baseUrl + "selectMember";
    /**
     * 15.家长删除家庭成员
     */
    public static String deleteMember = baseUrl + "deleteMember";
    /**
     * 16.获取眼睛测试结果
     */
    public static String getTestResult = baseUrl + "getTestResult";
    /**
     * 17.视力调查记录
     */
    public static String getTestRecord = baseUrl + "getTestRecord";
    /**
     * 18.视力档案列表(孩子端)
     */
    public static String getdefendList = baseUrl + "getdefendList";
    /**
     * 19.家长解除关联
     */
    public static String cancleRelate = baseUrl + "cancleRelate";
    /**
     * 20.消息详情
     */
    public static String noticeDetails = baseUrl + "noticeDetails";
    /**
     * 21.家长亲友关联处理
     */
    public static String manageRelate = baseUrl + "manageRelate";
    /**
     * 22.眼睛测试查询被测人信息
     */
    public static String selectMemberInTest = baseUrl + "selectMemberInTest";
    /**
     * 23.检测app版本
     */
    public static String checkVersion = baseUrl + "checkVersion";
    /**
     * 24.眼睛测试
     */
    public static String eyeTest = baseUrl + "eyeTest";

    /**
     * 左右参考线的数据上传
     */
    public static String UPLOAD_RESULT_DATA = baseUrl + "eyeTest";

    /**
     * 历史数据
     */
    public static String HISTORY_DATA = baseUrl + "api/records";
    /**
     * 添加视力染性为记录
     */
    public static String ADD_BEHAVIOR = baseUrl + "api/shilixingwei_add";
    /**
     * 视力跟性为数据
     */
    public static String BEHAVIOR_LIST = baseUrl + "api/shilixingwei";
    /**
     * 开始测题
     */
    public static String START_QUESTION = baseUrl + "api/dati";
    /**
     * 答题记录
     */
    public static String QUESTION_HISTORY = baseUrl + "api/fenshujilu";
    /**
     * 我的锚票
     */
    public static String MY_TICKET = baseUrl + "api/wodemaopiao";

    /**
     * 图片上传
     */
    public static String UPLOAD_PIC = baseUrl + "api/upload";


    /**
     * 添加诊断记录
     */
    public static String ADD_TEST_HISTORY = baseUrl + "api/zhenduanjilu_add";

    /**
     * 获取诊断记录
     */
    public static String GET_TEST_HISTORY = baseUrl + "api/zhenduanjilu";


    /**
     * 获取分享数据
     */
    public static String GET_SHARE_DATA = baseUrl + "api/admin/getShareInfo";

    /**
     * 分享成功
     */
    public static String SHARE_SUCCESS = baseUrl + "api/fenxiangchenggong";


    // 跟蓝牙相关的接口


    public static String UPLOAD_CODE = baseUrl + "api/shebeijiaoyan";

    //显示屈光度
    public static String quguangdu = baseUrl + "api/quguangdu";
    /**
     * Each 318 field is its unsuffixed neighbour's path with 318 appended; the luoyanshili and
     * jinshifengxian pairs below follow the same pattern.
     */
    public static String quguangdu318 = baseUrl + "api/quguangdu318";

    //显示端视距离
    public static String luoyanshili = baseUrl + "api/luoyanshili";
    public static String luoyanshili318 = baseUrl + "api/luoyanshili318";

    //显示近视风险
    public static String jinshifengxian = baseUrl + "api/jinshifengxian";
    public static String jinshifengxian318 = baseUrl + "api/jinshifengxian318";
    //通过屈光度显示Y值
    public static String quguangdu_y10 = baseUrl + "api/quguangdu_y10";


    //获取屈光度历史数据
    public static String eyeTest_lishijilu = baseUrl + "api/eyeTest_lishijilu";
    //屈光度测试记录
    public static String eyeTest_ceshili = baseUrl + "api/eyeTest_ceshili";
}
