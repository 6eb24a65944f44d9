/*
 * Passes script text to an Aid_YuCodeX instance for a sign-image generator. Each public method
 * handles one event or button and does nothing beyond choosing which scripts to pass and in what
 * order. The scripts share state through names such as ss.举牌类型, sss.img, ss.sd, ss.text, path and
 * the view numbers i.54 and i.55. generateImage builds an image address for the chosen type and
 * stores it in sss.img, and startDownloadProgress later reads sss.img to save the picture into the
 * folder that showJoinGroupDialog names to the user. onLoadingStart and onLoadingComplete both
 * derive sdk from the same system-info element before acting.
 */
package com.prirotia;

import com.iapp.app.Aid_YuCodeX;

/**
 * Has no fields. Every method takes the interpreter instance x as its only parameter, so all state
 * lives in script variables rather than in this object, and calling a method twice starts its
 * scripts again from scratch.
 */
public class i {

    /**
     * Shows a dialog whose message names the save folder and says that tapping a generated image
     * refreshes it into the gallery. Its buttons are labelled 加群 and 取消. The block before else
     * does the work, and the else block is empty, so choosing the other option runs nothing
     * further.
     */
    public void showJoinGroupDialog(Aid_YuCodeX x) {
        // The block stores an address string in joinqq and gives the intent the action
        // android.intent.action.VIEW with joinqq as its data. The intent is then passed with the
        // chooser title 选择QQ, so the user picks the app that opens it.
        x.utw("(\"\",\"提示\",\"如果大家觉得软件不错，可以加官方反馈群哟～\\n\\n图片储存目录:/storage/emulated/0/举牌神器/\\n\\n点击生成的举牌图会自动刷新到相册\\n\\n小白为你添加更多AI老婆记得双击评论么么扎\",\"加群\",\"取消\",true,v)\n{\nss(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=123456789&card_type=group&source=qrcode\",joinqq)\nsit(intent,\"action\", \"android.intent.action.VIEW\")\nsit(intent,\"data\",joinqq)\nuit(intent, \"chooser\", \"选择QQ\")\n}\nelse\n{\n}");
    }

    /**
     * Builds a list dialog titled 类型选择 from the 27 semicolon-separated entries in menu. Each of
     * those entries has an f branch with exactly the same text in generateImage, so renaming an
     * entry here also means renaming the text of its branch there.
     */
    public void showTypeSelectDialog(Aid_YuCodeX x) {
        // The entries are separated by semicolons, matching the ";" argument later paired with
        // items. An entry text therefore cannot contain a semicolon without turning into two
        // entries.
        x.dims("  menu=\"小人举牌;墙壁举牌;复古传呼机短信生成器;诺基亚短息生成器;超好看学生妹全身举牌;动漫举牌;超好看美女;双马尾美女;露脸帅哥;蒋欣露脸美女举牌;清纯美女;美女露脸举牌2;气质美女模板2;周杰伦;气质大眼美女;A4气质美女全身;气质网红小美女;普通高中妹子;网红女大学生;好看姐姐举牌;超好看大学生美女;清纯网红;清纯大学生;超好看美女手机举牌;赵薇举牌;遮脸美女举牌;平板美女\" ",
                0);
        // The builder class is resolved first because the constructor call and both javax calls
        // below name it through class.
        x.cls("(\"android.support.v7.app.AlertDialog$Builder\",class)");
        // The builder receives the activity as its Context argument. The title and the items are
        // then set on dialog, and show comes last so the list is already in place when the dialog
        // appears.
        x.javanew("(dialog,class,\"Context\",activity)");
        x.javax("(null,dialog,class,\"setTitle\",\"CharSequence\",\"类型选择\")");
        x.sl("(menu,\";\",items)");
        // Adding the items goes through helper.setItems in the mjava module, with dialog and items
        // as its arguments, rather than through a javax call like the title.
        x.call("(null,\"mjava\",\"helper.setItems\",dialog,items)");
        x.javax("(dialog,dialog,class,\"show\")");
    }

    /**
     * Builds the same dialog as showTypeSelectDialog from an identical menu string and call
     * sequence. A change to the entries has to be made in both methods to keep them in step.
     */
    public void showTypeSelectDialog2(Aid_YuCodeX x) {
        x.dims("  menu=\"小人举牌;墙壁举牌;复古传呼机短信生成器;诺基亚短息生成器;超好看学生妹全身举牌;动漫举牌;超好看美女;双马尾美女;露脸帅哥;蒋欣露脸美女举牌;清纯美女;美女露脸举牌2;气质美女模板2;周杰伦;气质大眼美女;A4气质美女全身;气质网红小美女;普通高中妹子;网红女大学生;好看姐姐举牌;超好看大学生美女;清纯网红;清纯大学生;超好看美女手机举牌;赵薇举牌;遮脸美女举牌;平板美女\" ",
                0);
        x.cls("(\"android.support.v7.app.AlertDialog$Builder\",class)");
        x.javanew("(dialog,class,\"Context\",activity)");
        x.javax("(null,dialog,class,\"setTitle\",\"CharSequence\",\"类型选择\")");
        x.sl("(menu,\";\",items)");
        x.call("(null,\"mjava\",\"helper.setItems\",dialog,items)");
        x.javax("(dialog,dialog,class,\"show\")");
    }

    /**
     * Opens a loading dialog, starts its spinner and hands two scripts to t. The scripts share m,
     * ss.sd, ss.text and path: the first counts m up and shows it in status, and the second saves
     * sss.img to path, then sets ss.sd and ss.text for the first to use.
     */
    public void startDownloadProgress(Aid_YuCodeX x) {
        // Here loading.iyu is opened with true as its flag, whereas generateImage passes false for
        // the same layout.
        x.utw("(null,\"\",\"loading.iyu\",true,loading)\n{\n}");
        // Indexes 2 and 3 of loading are bound to spinner and status. The calls below and the
        // counting script address these names, so the layout must keep that child order.
        x.gvs("(loading,2,spinner)");
        x.gvs("(loading,3,status)");
        // dh is given the values 0 to 720 and pivots of 0.5, then a duration of 3000. The dhon
        // block assigns dh to spinner again, just as the line before it does, so the spinner is
        // given the animation anew from inside that handler.
        x.dhr("(dh, 0, 720, 1, 0.5, 1, 0.5)");
        x.dh("(dh, \"duration\", 3000)");
        x.us("(spinner, \"dh\", dh)");
        x.dhon("(dh)\n{\nus(spinner, \"dh\", dh)\n}");
        // The time value with argument 4 becomes the file name. path is the 举牌神器 folder joined
        // with that value and ".png", and the second script writes to it.
        x.time("(4,time)");
        x.ss("(\"/storage/emulated/0/举牌神器/\"+time+\".png\",path)");
        // ss.sd starts at 1000 and m at 0. The first script raises m by one per pass until it
        // reaches 100, writing 正在努力下载 followed by m and a percent sign into status, and passes
        // ss.sd to stop after each pass.
        x.dims("   sd=1000", 1);
        x.dims("  m=0 ", 0);
        // The second script sets ss.sd to 35 on success or 0 on failure, so the pace changes
        // during the count. For example, if the save result arrives when m is 4, the remaining 96
        // passes use 35 instead of 1000. When m reaches 100 the script shows ss.text with MD提示.tw
        // and calls endutw, so the result message appears only after the count completes.
        x.t("()\n{\n"
                + "w(m<100)\n"
                + "{\n"
                + "s(m+1,m)\n"
                + "f(m==100)\n"
                + "{\n"
                + "ufnsui()\n"
                + "{\n"
                + "fn MD提示.tw(ss.text)\n"
                + "endutw()\n"
                + "}\n"
                + "}\n"
                + "ufnsui()\n"
                + "{\n"
                + "us(status,\"text\",\"正在努力下载\"+m+\"%\")\n"
                + "}\n"
                + "stop(ss.sd)\n"
                + "}\n"
                + "}");
        // sss.img and path go to hd, and data is printed and then tested against 0. A result of 0
        // sets sd to 35, sets the saved message and calls 图库.更新 in mjava with path. Any other
        // value sets sd to 0, sets the failure text and calls endutw immediately.
        x.t("()\n"
                + "{\n"
                + "hd(sss.img,path,data)\n"
                + "syso(data)\n"
                + "f(data==0)\n"
                + "{\n"
                + "ufnsui()\n"
                + "{\n"
                + "ss sd=35\n"
                + "ss text=\"已保存到相册内\"\n"
                + "call(null,\"mjava\",\"图库.更新\",path)\n"
                + "}\n"
                + "}\n"
                + "else\n"
                + "{\n"
                + "ufnsui()\n"
                + "{\n"
                + "ss sd=0\n"
                + "ss text=\"下载失败啦\"\n"
                + "endutw()\n"
                + "}\n"
                + "}\n"
                + "}");
    }

    /**
     * Each copy method passes its source variable, its label text and an empty string to sr with
     * url as the target. It then calls strim on url, passes url to sxb and shows the 复制成功 tip.
     * copyUrl uses ss.url with the label "URL:".
     */
    public void copyUrl(Aid_YuCodeX x) {
        x.sr("(ss.url,\"URL:\",\"\",url)");
        x.strim("(url,url)");
        x.sxb("(url)");
        x.function("   MD提示.tw(\"复制成功\")");
    }

    /**
     * Same steps as copyUrl, using ss.html and the label "HTML:". The result still goes into the
     * variable named url.
     */
    public void copyHtml(Aid_YuCodeX x) {
        x.sr("(ss.html,\"HTML:\",\"\",url)");
        x.strim("(url,url)");
        x.sxb("(url)");
        x.function("   MD提示.tw(\"复制成功\")");
    }

    /**
     * Same steps as copyUrl, using ss.Markdown and the label "Markdown:". The label text is case
     * sensitive as written.
     */
    public void copyMarkdown(Aid_YuCodeX x) {
        x.sr("(ss.Markdown,\"Markdown:\",\"\",url)");
        x.strim("(url,url)");
        x.sxb("(url)");
        x.function("   MD提示.tw(\"复制成功\")");
    }

    /**
     * Same steps as copyUrl, using ss.BBCode and the label "BBCode:".
     */
    public void copyBbcode(Aid_YuCodeX x) {
        x.sr("(ss.BBCode,\"BBCode:\",\"\",url)");
        x.strim("(url,url)");
        x.sxb("(url)");
        x.function("   MD提示.tw(\"复制成功\")");
    }

    /**
     * Checks the input and the chosen type, opens the loading dialog and runs the isVPNConnected
     * check. It then runs the branch whose text equals ss.举牌类型, which shows the resulting address
     * in i.54 and stores it in sss.img for startDownloadProgress.
     */
    public void generateImage(Aid_YuCodeX x) {
        // nr is taken from i.55 with "text" here, and again at the start of every branch that uses
        // t. Those branches therefore build their request from the value current when they run,
        // not this one.
        x.ug("(i.55,\"text\",nr)");
        // The guard script calls endutw and shows a tip, then endcode, when nr is empty or when
        // ss.举牌类型 is null or empty. The Java block below runs only when x.is returns false for the
        // value returned by f.
        if (!x.is(x.f("(nr==\"\")\n"
                + "{\n"
                + "ufnsui()\n"
                + "{\n"
                + "endutw()\n"
                + "fn MD提示.tw(\"内容不能空哟\")\n"
                + "endcode\n"
                + "}\n"
                + "}\n"
                + "else\n"
                + "{\n"
                + "f(ss.举牌类型==null||ss.举牌类型==\"\")\n"
                + "{\n"
                + "ufnsui()\n"
                + "{\n"
                + "endutw()\n"
                + "fn MD提示.tw(\"请先选择举牌类型\")\n"
                + "endcode\n"
                + "}\n"
                + "}\n"
                + "}"))) {

            // Opens loading.iyu with false as its flag. The spinner setup that follows repeats the
            // steps in startDownloadProgress, including binding indexes 2 and 3 to spinner and
            // status.
            x.utw("(null,\"\",\"loading.iyu\",false,loading)\n"
                    + "{\n"
                    + "}");

            x.gvs("(loading,2,spinner)");
            x.gvs("(loading,3,status)");
            x.dhr("(dh, 0, 720, 1, 0.5, 1, 0.5)");
            x.dh("(dh, \"duration\", 3000)");
            x.us("(spinner, \"dh\", dh)");
            x.dhon("(dh)\n"
                    + "{\n"
                    + "us(spinner, \"dh\", dh)\n"
                    + "}");
            // status shows 正在为你生成图片…… until a branch calls endutw.
            x.us("(status,\"text\",\"正在为你生成图片……\")");
            // isVpn.de is loaded and com.mus.tool.utils resolved from it every time this method
            // runs, just as checkVpnOnRestart does.
            x.loadjar("(\"isVpn.de\",dex)");
            x.cls("(dex,\"com.mus.tool.utils\",class)");
            // isVPNConnected receives the activity as its Context, and its result becomes isVpn. A
            // true result reaches end() and none of the branches run.
            x.javax("(isVpn,null,class,\"isVPNConnected\",\"Context\",activity)");
            // Otherwise i.15 is made visible, and each type is a separate f block compared against
            // ss.举牌类型, so a type matching none leaves sss.img at its earlier value. Every branch
            // passes nr to stobm with utf-8 first. 墙壁举牌 joins nr into a fixed address without t.
            // 小人举牌 joins b to the site root. The two message generators parse b as JSON and join
            // piclink to the root; they post to the same address and differ only in typeid, 1
            // versus 8. All other branches take img from b between <img src=" and ">. 清纯网红 and
            // 气质网红小美女 put nr in id7 instead of id.
            x.f("(isVpn)\n"
                    + "{\n"
                    + "end()\n"
                    + "}\n"
                    + "else\n"
                    + "{\n"
                    + "us(i.15,\"visibility\",\"visible\")\n"
                    + "f(ss.举牌类型==\"墙壁举牌\")\n"
                    + "{\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"https://www.jiuwa.net/make/api.php?type=qbt&bigfont=\"+nr,img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "f(ss.举牌类型==\"小人举牌\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"t=\"+nr,post)\n"
                    + "s a = \"https://www.jiuwa.net/tools/jupai/index.php?\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "ss(\"https://www.jiuwa.net/\"+b,img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 超好看学生妹全身举牌
                    + "f(ss.举牌类型==\"超好看学生妹全身举牌\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=179&id2=314&id3=57a&id4=%23F2E6F1&id5=%23807080&id6=%23D4D4D4\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re19.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 动漫举牌
                    + "f(ss.举牌类型==\"动漫举牌\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=120&id2=377&id3=59y&id4=%23807080&id5=%23807080&id6=3\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 超好看学生妹举牌
                    + "f(ss.举牌类型==\"超好看学生妹举牌\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=137&id2=16&id3=58T&id4=%23FAEDED&id5=%236B6A6E&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 超好看美女
                    + "f(ss.举牌类型==\"超好看美女\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=142&id2=398&id3=58Y&id4=%23F2F2F2&id5=%23755668&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 大学生美女
                    + "f(ss.举牌类型==\"大学生美女\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=140&id2=370&id3=54R&id4=%238A9FE3&id5=%233D003D&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php?\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 双马尾美女
                    + "f(ss.举牌类型==\"双马尾美女\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=154&id2=314&id3=54R&id4=%23291229&id5=%23000021&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php?\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 露脸帅哥
                    + "f(ss.举牌类型==\"露脸帅哥\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=24&id2=340&id3=324&id4=%23212A33\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re11.php?\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "syso(b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 蒋欣露脸美女举牌
                    + "f(ss.举牌类型==\"蒋欣露脸美女举牌\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=83&id2=392&id3=54K&id4=%23F23619&id5=%23242424&id6=%23E3E8EB\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/f/re81.php?\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "syso(b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 诺基亚短息生成器
                    + "f(ss.举牌类型==\"诺基亚短息生成器\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"typeid=1&text=\"+nr,post)\n"
                    + "s a = \"https://www.jiuwa.net/make/api.php?type=fgdx\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "json(b,b)\n"
                    + "json(b,\"get\",\"msg\",msg)\n"
                    + "json(b,\"get\",\"piclink\",piclink)\n"
                    + "ss(\"https://www.jiuwa.net/\"+piclink,img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 复古传呼机短信生成器
                    + "f(ss.举牌类型==\"复古传呼机短信生成器\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"typeid=8&text=\"+nr,post)\n"
                    + "s a = \"https://www.jiuwa.net/make/api.php?type=fgdx\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "json(b,b)\n"
                    + "json(b,\"get\",\"msg\",msg)\n"
                    + "json(b,\"get\",\"piclink\",piclink)\n"
                    + "ss(\"https://www.jiuwa.net/\"+piclink,img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 清纯美女
                    + "f(ss.举牌类型==\"清纯美女\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=143&id2=6&id3=57S&id4=%23E8E6E6&id5=%23807080&id6=2\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 美女露脸举牌2
                    + "f(ss.举牌类型==\"美女露脸举牌2\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=114&id4=%234E343D&id5=343&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re105.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "syso(b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 气质美女模板2
                    + "f(ss.举牌类型==\"气质美女模板2\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=142&id2=398&id3=590&id4=%238A9FE3&id5=%23755668&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 平板美女
                    + "f(ss.举牌类型==\"平板美女\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=163&id2=397&id3=55b&id4=%23515256&id5=%23EBE8EA&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re162.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 遮脸美女举牌
                    + "f(ss.举牌类型==\"遮脸美女举牌\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=90&id4=%23515256&id5=391&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re86.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 赵薇举牌
                    + "f(ss.举牌类型==\"赵薇举牌\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=81&id2=5&id3=54U&id4=%237A8CFF&id5=%23C0CACC&id6=%23E3E8EB\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re81.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "syso(b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 超好看美女手机举牌
                    + "f(ss.举牌类型==\"超好看美女手机举牌\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=119&id2=378&id3=54V&id4=%23FF0000&id5=%23FF0000&id6=2\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 清纯大学生
                    + "f(ss.举牌类型==\"清纯大学生\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=138&id2=16&id3=58Y&id4=%23EDF8FA&id5=%23BAA6A8&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 清纯网红
                    + "f(ss.举牌类型==\"清纯网红\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=53Z&zhenbi=20191123&id1=83&id2=%23E47F65&id3=%23FAD7C4&id4=%23FAD7C4&id5=3&id7=\"+nr+\"&id8=389&id9=%E8%AE%B0%E5%BE%97%E5%A5%BD%E8%AF%84%E5%93%9F&id10=0\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re70.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 超好看大学生美女
                    + "f(ss.举牌类型==\"超好看大学生美女\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=162&id2=356&id3=58w&id4=%23E7ECF0&id5=%23917D72&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re162.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 好看姐姐举牌
                    + "f(ss.举牌类型==\"好看姐姐举牌\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=110&id4=%23F2D1BE&id5=369&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re105.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 网红女大学生
                    + "f(ss.举牌类型==\"网红女大学生\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=144&id2=369&id3=59z&id4=%23FFFAFB&id5=%23DEC6C8&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 普通高中妹子
                    + "f(ss.举牌类型==\"普通高中妹子\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=112&id4=%2391A0FF&id5=388&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re105.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 气质网红小美女
                    + "f(ss.举牌类型==\"气质网红小美女\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=53Z&zhenbi=20191123&id1=82&id2=%23000000&id3=%239DA0A3&id4=%239DA0A3&id5=3&id7=\"+nr+\"&id8=389&id9=%E8%AE%B0%E5%BE%97%E5%A5%BD%E8%AF%84%E5%93%A6&id10=0\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re70.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // A4气质美女全身
                    + "f(ss.举牌类型==\"A4气质美女全身\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=155&id2=16&id3=58Y&id4=%23DBDFE3&id5=%239DA0A3&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 气质大眼美女
                    + "f(ss.举牌类型==\"气质大眼美女\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=194&id2=16&id3=58z&id4=%23CCD0D4&id5=%239DA0A3&id6=%23C4C8CC\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re19.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    // 周杰伦
                    + "f(ss.举牌类型==\"周杰伦\")\n"
                    + "{\n"
                    + "t()\n"
                    + "{\n"
                    + "ug(i.55,\"text\",nr)\n"
                    + "stobm(nr, \"utf-8\", nr)\n"
                    + "ss(\"id=\"+nr+\"&zhenbi=20191123&id1=150&id2=314&id5=%23FFFFFF&id6=1\",post)\n"
                    + "s a = \"https://jiqie.zhenbi.com/p/re119.php\"\n"
                    + "hs(a, post, \"utf-8\", b)\n"
                    + "sj(b,\"<img src=\\\"\",\"\\\">\",img)\n"
                    + "ufnsui()\n"
                    + "{\n"
                    + "us(i.54,\"src\",img)\n"
                    + "sss img=img\n"
                    + "endutw()\n"
                    + "}\n"
                    + "}\n"
                    + "}\n"
                    + "}");
        }
    }

    /**
     * Adjusts the window, sets the top margin of view 2 from system info, attaches a hint to view
     * 55, and finally runs the three 模块 checks.
     */
    public void onLoadingStart(Aid_YuCodeX x) {
        // window and decorView are fetched first because the next two calls use them as targets.
        x.java("(window, activity, \"android.app.Activity.getWindow\")");
        x.java("(decorView, window, \"android.view.Window.getDecorView\")");
        // 沉浸式状态栏
        x.java("(null, decorView, \"android.view.View.setSystemUiVisibility\", \"int\", \"8192\")");
        // The int values are passed as decimal text together with the type name "int", so they
        // must stay plain integer literals.
        x.java("(null, window, \"android.view.Window.addFlags\", \"int\", \"67108864\")");

        // info is read, element 2 becomes info2, info2 is separated on "\n" into info3, and
        // element 2 of info3 becomes sdk. onLoadingComplete derives sdk the same way but skips the
        // strim step before comparing it with 30.
        x.sjxx("(info)");

        x.sgsz("(info,2,info2)");

        x.sl("(info2,\"\\n\",info3)");
        x.sgsz("(info3,2,sdk)");
        x.strim("(sdk,sdk)");

        // The top margin of view 2 is one more than the trimmed value taken from element 2 of the
        // system info. For example, "24" gives margin 25, so a margin of "25dp".
        x.sjia("(1,sdk,margin)");
        x.ss("(margin+\"dp\",dp)");
        x.us("(2,\"layout_margintop\",dp)");

        // Index 55 is bound to error, and setError attaches the message 内容太少会导致真实度下降 to it. This
        // is the same view that generateImage reads nr from.
        x.gvs("(55,error)");
        x.java("(null,error,\"android.widget.TextView.setError\",\"CharSequence\",\"内容太少会导致真实度下降\")");

        // The three 模块 checks run last and in this order, after the window flags and views are set
        // up.
        x.function("   模块.检测抓包()");
        x.function("   模块.检测抓包2()");
        x.function("   模块.检测抓包3()");
    }

    /**
     * Passes the result fields st_sC, st_lC and st_iT unchanged to gad.授权文件夹结果. The folder grant
     * is requested in onLoadingComplete through gad.进入授权文件夹权限.
     */
    public void onActivityResult(Aid_YuCodeX x) {
        x.function("   gad.授权文件夹结果(st_sC, st_lC, st_iT)");
    }

    /**
     * Checks storage permissions on a path chosen by sdk. At 30 or above it needs sss.isAllFile to
     * be true before it checks sss.isPermission; if sss.isAllFile is not true, nothing is shown.
     * When sss.isPermission is not true on either path, a message with -2 and a 去授权 action
     * appears, and that action shows a tip and calls gad.进入授权文件夹权限.
     */
    public void onLoadingComplete(Aid_YuCodeX x) {
        x.sjxx("(info)");
        x.sgsz("(info, 2, info2)");
        x.sl("(info2, \"\\n\", info3)");
        x.sgsz("(info3, 2, sdk)");
        // The threshold of 30 lines up with the message text about Android11+. For example, sdk 33
        // takes the first branch and sdk 29 the else branch. The else branch sets sss.isPermission
        // to null before the check, so the test reads only what gad.是否已授权文件夹权限 sets on this run.
        x.f("(sdk >= 30)\n"
                + "{\n"
                + "fn gad.是否已授权所有文件访问权限()\n"
                + "f(sss.isAllFile == true)\n"
                + "{\n"
                + "fn gad.是否已授权文件夹权限()\n"
                + "f(sss.isPermission == true)\n"
                + "{\n"
                + "}\n"
                + "else\n"
                + "{\n"
                + "tws(v, \"由于谷歌在Android11+储存机制变更,需要获取访问Android/data目录的权限，请点击确定进行获取\", -2, \"去授权\")\n"
                + "{\n"
                + "tw(\"请点击底部使用按钮\")\n"
                + "fn gad.进入授权文件夹权限()\n"
                + "}\n"
                + "}\n"
                + "}\n"
                + "}\n"
                + "else\n"
                + "{\n"
                + "sss isPermission = null\n"
                + "fn gad.是否已授权文件夹权限()\n"
                + "syso(sss.isPermission)\n"
                + "f(sss.isPermission)\n"
                + "{\n"
                + "}\n"
                + "else\n"
                + "{\n"
                + "tws(v, \"由于谷歌在Android11+储存机制变更,需要获取访问Android/data目录的权限，请点击确定进行获取\", -2, \"去授权\")\n"
                + "{\n"
                + "tw(\"请点击底部使用按钮\")\n"
                + "fn gad.进入授权文件夹权限()\n"
                + "}\n"
                + "}\n"
                + "}");
    }

    /**
     * Repeats the isVPNConnected check from generateImage and reaches end() when it reports true.
     * A false result runs nothing further.
     */
    public void checkVpnOnRestart(Aid_YuCodeX x) {
        x.loadjar("(\"isVpn.de\",dex)");
        x.cls("(dex,\"com.mus.tool.utils\",class)");
        x.javax("(isVpn,null,class,\"isVPNConnected\",\"Context\",activity)");
        x.f("(isVpn)\n"
                + "{\n"
                + "end()\n"
                + "}");
    }

    /**
     * Acts only when st_kC is 4. The dialog's block before else calls end() and the else block
     * calls ends(), so the user's choice decides which of the two runs.
     */
    public void onBackKeyDown(Aid_YuCodeX x) {
        x.f("(st_kC==4)\n"
                + "{\n"
                + "utw(\"\",\"\",\"宝，真的要离开人家嘛(づ ●─● )づ\",\"灰灰手\",\"挂着呢\",false,v)\n"
                + "{\n"
                + "end()\n"
                + "}\n"
                + "else\n"
                + "{\n"
                + "ends()\n"
                + "}\n"
                + "}");
    }
}
