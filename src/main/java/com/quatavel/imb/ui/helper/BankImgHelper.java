/*
 * Maps a bank name to the drawable resource id of its card image. An exact match on the full name
 * is tried first. Any other name falls through to substring checks in a fixed order, and a name
 * that matches none of them gets the other-bank image. A resource id is therefore returned for
 * every non-null name.
 */
package com.quatavel.imb.ui.helper;

import com.quatavel.imb.R;

public class BankImgHelper {
    public static int choseBankCardImg(String bank_name){
        int img ;
            // Switching on a String calls its hashCode, so a null bank_name throws
            // NullPointerException; callers must pass a non-null name.
            switch(bank_name){
                case "中国工商银行":
                    img =  R.mipmap.gong_shang_bank_img;
                    break;
                case "中国农业银行":
                    img =  R.mipmap.nong_ye_bank_img;
                    break;
                case "招商银行":
                    img =  R.mipmap.zhao_shang_bank_img;
                    break;
                case "中国建设银行":
                    img =  R.mipmap.jian_she_bank_img;
                    break;
                case "中国民生银行":
                    img =  R.mipmap.min_sheng_bank_img;
                    break;
                case "中国光大银行":
                    img =  R.mipmap.guang_da_bank_img;
                    break;
                case "中国银行":
                    img =  R.mipmap.zhong_guo_bank_img;
                    break;
                case "交通银行":
                    img =  R.mipmap.jiao_tong_bank_img;
                    break;
                case "兴业银行":
                    img =  R.mipmap.xing_ye_bank_img;
                    break;
                case "浦发银行":
                    img =  R.mipmap.pu_fa_bank_img;
                    break;
                case "邮政银行":
                    img =  R.mipmap.you_zheng_bank_img;
                    break;
                case "广发银行":
                    img =  R.mipmap.guang_fa_bank_img;
                    break;
                case "中信银行":
                    img =  R.mipmap.zhong_xin_bank_img;
                    break;
                case "华夏银行":
                    img =  R.mipmap.hua_xia_bank_img;
                    break;
                case "平安银行":
                    img =  R.mipmap.ping_an_bank_img;
                    break;
                default:
                    // Checks run top to bottom and the first hit wins. For example, "中国工商银行北京分行"
                    // misses every exact case, then matches "工商" here and yields the gong_shang
                    // image.
                    if(bank_name.contains("工商")){
                        img = R.mipmap.gong_shang_bank_img;
                    }else if (bank_name.contains("农业")){
                        img = R.mipmap.nong_ye_bank_img;
                    }else if (bank_name.contains("招商")){
                        img = R.mipmap.zhao_shang_bank_img;
                    }else if (bank_name.contains("建设")){
                        img = R.mipmap.jian_she_bank_img;
                    }else if (bank_name.contains("民生")){
                        img = R.mipmap.min_sheng_bank_img;
                    }else if (bank_name.contains("光大")){
                        img = R.mipmap.guang_da_bank_img;
                    }else if (bank_name.contains("中国银行")){
                        img = R.mipmap.zhong_guo_bank_img;
                    }else if (bank_name.contains("交通")){
                        img = R.mipmap.jiao_tong_bank_img;
                    }else if (bank_name.contains("兴业")){
                        img = R.mipmap.xing_ye_bank_img;
                    }else if (bank_name.contains("浦发")){
                        img = R.mipmap.pu_fa_bank_img;
                    }else if (bank_name.contains("邮政")){
                        img = R.mipmap.you_zheng_bank_img;
                    }else if (bank_name.contains("广发")){
                        img = R.mipmap.guang_fa_bank_img;
                    }else if (bank_name.contains("中信")){
                        img = R.mipmap.zhong_xin_bank_img;
                    }else if (bank_name.contains("华夏")){
                        img = R.mipmap.hua_xia_bank_img;
                    }else if (bank_name.contains("平安")){
                        img = R.mipmap.ping_an_bank_img;
                    }else {
                        // An empty name also ends here, because it contains none of the keywords.
                        img = R.mipmap.other_bank_img;
                    }
            }
            return img;
    }
}
