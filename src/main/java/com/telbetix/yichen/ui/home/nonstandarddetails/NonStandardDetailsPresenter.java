/*
 * Drives a product detail screen: it requests the product, related products, the addable inquiry
 * count, a route check, an add to an inquiry form, the default inquiry form and a share link, then
 * hands each result or failure to the attached view. Every request takes one path: a
 * RetrofitClient service call, composed with a YiChenNetworkTransformer built from the inherited
 * mView, then subscribed with a YiChenRxCallback whose onFailed and onSuccess cast mView to
 * NonStandardDetailsActivity and call its matching Failed or Success method. So the presenter
 * works only while that activity is the attached view, and mView is the only state it uses.
 * Nothing here requires the requests to be called in any order. The detail response's image string
 * is split into LocalMedia entries before delivery, and a successful add posts two EventBus events
 * before the view is told. The init methods each build a fixed array of TextTexTureData entries
 * for one duct or fitting shape.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.DefaultInquiryFormBean;
import com.telbetix.yichen.bean.home.JoinNonStandardProductBean;
import com.telbetix.yichen.bean.home.ProductListBean;
import com.telbetix.yichen.bean.home.StandardDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.event.JoinInquiryFormEvent;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * des:非标产品详情
 */
public class NonStandardDetailsPresenter extends BasePresenter implements NonStandardDetailsContract.Presenter {

    /**
     * 获取非标详情
     *
     * @param id
     */
    @Override
    public void getNonStandardDetails(Long id) {
        // Asks the home service's getStandardDetails for the given id; the transformer gets only
        // mView here, while the default-form and share-link requests also pass true.
        RetrofitClient.getHomeService().getStandardDetails(id)
                .compose(new YiChenNetworkTransformer<StandardDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<StandardDetailsBean>() {
                    // Failures go straight to the activity with the code and message from
                    // YiChenRxCallback; no fallback data is produced.
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NonStandardDetailsActivity) mView).getNonStandardDetailsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(StandardDetailsBean bean) {
                        // A null bean skips the media conversion but is still delivered, so
                        // getNonStandardDetailsSuccess must accept null.
                        if (bean != null) {
                            // Replaces the bean's media list with one LocalMedia per path taken
                            // from getImg(), before the view is called, so the activity receives
                            // the list already built.
                            bean.setMediaList(setMediaList(bean.getImg()));
                        }
                        ((NonStandardDetailsActivity) mView).getNonStandardDetailsSuccess(bean);
                    }
                });
    }

    /**
     * 全部文件的集合
     */
    private List<LocalMedia> setMediaList(String picAndVideo) {
        // Builds a new list on each call and returns at least one entry, because a string without
        // the separator still becomes a single item.
        List<LocalMedia> mediaList = new ArrayList<>();
        // The separator is the text of R.string.comma read through the activity, so mView must be
        // a NonStandardDetailsActivity; the input must be non-null because contains is called on
        // it directly.
        if (picAndVideo.contains(((NonStandardDetailsActivity) mView).getString(R.string.comma))) {
            // String.split treats the separator as a regular expression and drops trailing empty
            // pieces, so x + sep + y + sep gives two items, x and y, while a leading separator
            // gives an empty first path.
            String[] split = picAndVideo.split(((NonStandardDetailsActivity) mView).getString(R.string.comma));
            for (String s : split) {
                // Each piece becomes a LocalMedia that carries only its path; no other LocalMedia
                // field is set here.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(s);
                mediaList.add(localMedia);
            }
            return mediaList;
        } else {
            // Without the separator, the whole string becomes one path in a one-item list.
            LocalMedia videoMedia = new LocalMedia();
            videoMedia.setPath(picAndVideo);
            mediaList.add(videoMedia);
            return mediaList;
        }
    }

    /**
     * 获取相关推荐
     *
     * @param categoryId
     */
    @Override
    public void getRelatedProduct(Long categoryId) {
        // Lists products of the given category, passing four empty strings and the integers 1 and
        // 20 to getProducts unchanged; the view gets only the rows of the response.
        RetrofitClient.getCategoryService().getProducts(categoryId, "", "", "", "", 1, 20)
                .compose(new YiChenNetworkTransformer<ProductListBean>(mView))
                .subscribe(new YiChenRxCallback<ProductListBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NonStandardDetailsActivity) mView).getRelatedProductFailed(code, msg);
                    }

                    // getRows is read without a null check, unlike the detail callback, so this
                    // path expects a non-null bean.
                    @Override
                    public void onSuccess(ProductListBean bean) {
                        ((NonStandardDetailsActivity) mView).getRelatedProductSuccess(bean.getRows());
                    }
                });
    }

    /**
     * 获取询价单可添加数量
     */
    @Override
    public void getInquiryAbleCount() {
        // Hands the Integer from getInquiryAbleCount to the activity as delivered, with no range
        // or null check.
        RetrofitClient.getInquiryService().getInquiryAbleCount()
                .compose(new YiChenNetworkTransformer<Integer>(mView))
                .subscribe(new YiChenRxCallback<Integer>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NonStandardDetailsActivity) mView).getInquiryAbleCountFailed(code, msg);
                    }

                    // count stays a boxed Integer, so a null value reaches the activity as null.
                    @Override
                    public void onSuccess(Integer count) {
                        ((NonStandardDetailsActivity) mView).getInquiryAbleCountSuccess(count);
                    }
                });
    }

    /**
     * 判断工艺路线
     *
     * @param id
     * @param processId
     * @param number
     */
    @Override
    public void judgeDuctRute(Long id, Long processId, final int number) {
        // Sends only id and processId; number is captured by the anonymous callback, which
        // requires it to be final or effectively final, so the success path can return it with the
        // result.
        RetrofitClient.getHomeService().judgeDuctRute(id, processId)
                .compose(new YiChenNetworkTransformer<Boolean>(mView))
                .subscribe(new YiChenRxCallback<Boolean>() {
                    // A failure does not pass number back; only the code and message reach
                    // judgeDuctRuteFailed.
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NonStandardDetailsActivity) mView).judgeDuctRuteFailed(code, msg);
                    }

                    // The Boolean is passed on without unboxing, so a null result stays null for
                    // the activity.
                    @Override
                    public void onSuccess(Boolean result) {
                        ((NonStandardDetailsActivity) mView).judgeDuctRuteSuccess(result, number);
                    }
                });
    }

    /**
     * 添加非标询价单
     *
     * @param addJSON
     */
    @Override
    public void joinInquiryForm(JoinNonStandardProductBean addJSON) {
        // Serializes the whole bean with a default Gson, so each non-null field becomes a JSON
        // property named after the field unless it is annotated; nulls are left out by default.
        String route = new Gson().toJson(addJSON);
        // Wraps the JSON as a UTF-8 application/json body, so the service receives it as the raw
        // request body rather than as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        // The response payload is not used: the callback is typed Object and only success or
        // failure matters, with the transformer's type inferred by the diamond.
        RetrofitClient.getHomeService().joinNonInquiryForm(requestBody)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NonStandardDetailsActivity) mView).joinInquiryFormFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Both events are posted first, in this order, and only then is the
                        // activity notified; neither event carries data, so subscribers must
                        // reload whatever they need.
                        EventBus.getDefault().post(new JoinInquiryFormEvent());
                        EventBus.getDefault().post(new InquiryFormEvent());
                        ((NonStandardDetailsActivity) mView).joinInquiryFormSuccess();
                    }
                });
    }

    /**
     * 获取默认询价单
     */
    @Override
    public void getDefaultInquiryForm() {
        // Fetches the default inquiry form; like getShareLink, this transformer gets an extra true
        // argument that the other requests leave out.
        RetrofitClient.getHomeService().getDefaultInquiryForm()
                .compose(new YiChenNetworkTransformer<DefaultInquiryFormBean>(mView, true))
                .subscribe(new YiChenRxCallback<DefaultInquiryFormBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NonStandardDetailsActivity) mView).getDefaultInquiryFormFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(DefaultInquiryFormBean bean) {
                        // Starts as null, so a missing default form reaches the activity as null
                        // rather than as an empty selection.
                        SelectInquiryFormBean selectInquiryFormBean = null;
                        if (bean != null) {
                            // Copies id, sheetListId, projectId and sheetName, in that constructor
                            // order, into the selection type the activity uses; other fields of
                            // the response are dropped.
                            selectInquiryFormBean = new SelectInquiryFormBean(bean.getId(), bean.getSheetListId(), bean.getProjectId(), bean.getSheetName());
                        }

                        ((NonStandardDetailsActivity) mView).getDefaultInquiryFormSuccess(selectInquiryFormBean);
                    }
                });
    }

    /**
     * 获取分享链接
     */
    @Override
    public void getShareLink(Long id, String type) {
        // Sends the fixed first argument "0" followed by the caller's id and type; the returned
        // String goes to the activity unchanged.
        RetrofitClient.getMineService().getShareLink("0", id, type)
                .compose(new YiChenNetworkTransformer<String>(mView, true))
                .subscribe(new YiChenRxCallback<String>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NonStandardDetailsActivity) mView).getShareLinkFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        ((NonStandardDetailsActivity) mView).getShareLinkSuccess(data);
                    }
                });
    }

    /**
     * 根据不同类型的产品给对应的产品加文字贴图
     */

    //矩形直切
    public void initRectangleStraightCut() {
        // Each shape method builds an array literal of TextTexTureData, each from a three-float
        // position, a label ending in " = ", a value string and an int. Here there are six
        // entries: A, B and C read 800, 400 and 1000; C1 holds the Chinese text for common-plate
        // flange, C2 for custom flange, and S1 for seam. The int is 90 for A, B, C1 and C2 and 0
        // for C and S1.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{-530, 200, 0}, "A = ", "800", 90),
                new TextTexTureData(new float[]{-530, 0, -400}, "B = ", "400", 90),
                new TextTexTureData(new float[]{0, 200, 430}, "C = ", "1000", 0),
                new TextTexTureData(new float[]{-500, 0, 0}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{500, 0, 0}, "C2 = ", "定制法兰", 90),
                new TextTexTureData(new float[]{0, 230, -400}, "S1 = ", "接缝", 0)
        };
    }

    //矩形刀形风管弯头
    public void initRectangleRadiusBend() {
        // Eight entries whose letters skip C (A, B, D, E, F), so an entry's letter cannot be
        // worked out from its index. F holds the text R300, which is one reason values are
        // strings. C1 is common-plate flange, C2 angle-iron flange, and S1 seam.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{580, 200, 300}, "A = ", "1000", 90),
                new TextTexTureData(new float[]{580, 0, 800}, "B = ", "400", 90),
                new TextTexTureData(new float[]{525, 200, -230}, "D = ", "50", 0),
                new TextTexTureData(new float[]{230, 200, -525}, "E = ", "50", 90),
                new TextTexTureData(new float[]{394, 200, -404}, "F = ", "R300", 135),
                new TextTexTureData(new float[]{550, 0, 300}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-300, 0, -550}, "C2 = ", "角铁法兰", 0),
                new TextTexTureData(new float[]{-800, 230, -550}, "S1 = ", "接缝", 0)
        };
    }

    //矩形法兰风管弯头
    public void initRectangleElbow() {
        // Eight entries with D absent: A, B, C, E, F, then C1 common-plate flange, C2 angle-iron
        // flange and S1 seam. C2 shares A's x and z of -82 and -462 and differs only in y, 0
        // against 150.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{-82, 150, -462}, "A = ", "800", 0),
                new TextTexTureData(new float[]{-512, 0, -432}, "B = ", "300", 90),
                new TextTexTureData(new float[]{269, 150, 385}, "C = ", "800", 45),
                new TextTexTureData(new float[]{446, 150, -48}, "E = ", "300", 135),
                new TextTexTureData(new float[]{348, 150, -282}, "F = ", "300", 90),
                new TextTexTureData(new float[]{247, 0, 363}, "C1 = ", "共板法兰", 45),
                new TextTexTureData(new float[]{-82, 0, -462}, "C2 = ", "角铁法兰", 0),
                new TextTexTureData(new float[]{-482, 180, -232}, "S1 = ", "接缝", 90)
        };
    }

    //矩形R弯头双偏心
    public void initRectangleRadiusDoubleOffset() {
        // Fifteen entries and no seam label: thirteen letters A to L plus N (M is skipped), then
        // C1 common-plate and C2 angle-iron flange. Pairs A/C, B/D, G/H and J/K differ only in the
        // sign of x. Fractional coordinates such as 123.5f need the f suffix because the arrays
        // are float[], and whole numbers are int literals widened to float. The trailing comma is
        // legal in a Java array initializer.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{630, 400, 123.5f}, "A = ", "300", 90),
                new TextTexTureData(new float[]{630, 0, 274}, "B = ", "800", 90),
                new TextTexTureData(new float[]{-630, 400, 123.5f}, "C = ", "300", 90),
                new TextTexTureData(new float[]{-630, 0, 274}, "D = ", "800", 90),
                new TextTexTureData(new float[]{0, 430, -126.5f}, "E = ", "300", 0),
                new TextTexTureData(new float[]{0, 0, 54}, "F = ", "800", 0),
                new TextTexTureData(new float[]{350, 0, -307}, "G = ", "500", 0),
                new TextTexTureData(new float[]{-350, 0, -307}, "H = ", "500", 0),
                new TextTexTureData(new float[]{0, 0, -307}, "I = ", "200", 0),
                new TextTexTureData(new float[]{575, 0, 304}, "J = ", "50", 0),
                new TextTexTureData(new float[]{-575, 0, 304}, "K = ", "50", 0),
                new TextTexTureData(new float[]{630, 0, -152}, "L = ", "250", 90),
                new TextTexTureData(new float[]{-630, 0, -152}, "N = ", "250", 90),

                new TextTexTureData(new float[]{600, 0, 123.5f}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-600, 0, 123.5f}, "C2 = ", "角铁法兰", 90),
        };
    }

    /**
     * Builds ten entries: A to G, then C1 common-plate flange, C2 angle-iron flange and S1 seam.
     * A, C, E and F sit at y = -400, while D and G sit at y = 400.
     */
    public void initRectangleRadiusOffset() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{-150, -400, 430}, "A = ", "300", 0),
                new TextTexTureData(new float[]{-330, 0, 400}, "B = ", "800", 90),
                new TextTexTureData(new float[]{150, -400, -430}, "C = ", "300", 0),
                new TextTexTureData(new float[]{-300, 400, 0}, "D = ", "800", 90),
                new TextTexTureData(new float[]{30, -400, 375}, "E = ", "50", 90),
                new TextTexTureData(new float[]{330, -400, -375}, "F = ", "50", 90),
                new TextTexTureData(new float[]{-150, 400, -370}, "G = ", "300", 0),

                new TextTexTureData(new float[]{-150, 0, 400}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{150, 0, -400}, "C2 = ", "角铁法兰", 0),
                new TextTexTureData(new float[]{-150, 430, 350}, "S1 = ", "接缝", 0)
        };
    }

    //矩形风管大小头
    public void initRectangleReducingOffset() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{513, 400, 150}, "A = ", "300", 90),
                new TextTexTureData(new float[]{483, 0, 330}, "B = ", "800", 0),
                new TextTexTureData(new float[]{-547, 400, -150}, "C = ", "500", 90),
                new TextTexTureData(new float[]{-17, 400, -430}, "D = ", "1000", 0),
                new TextTexTureData(new float[]{434, 400, -30}, "E = ", "100", 0),
                new TextTexTureData(new float[]{-468.5f, 400, 130}, "F = ", "100", 0),
                new TextTexTureData(new float[]{-547, 400, 200}, "G = ", "200", 90),
                new TextTexTureData(new float[]{414, 400, 330}, "I = ", "138.75", 0),
                new TextTexTureData(new float[]{-396, 400, -430}, "J = ", "239.62", 0),

                new TextTexTureData(new float[]{483, 0, 150}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-517, 0, -150}, "C2 = ", "定制法兰", 90),
                new TextTexTureData(new float[]{-86, 0, 200}, "S1 = ", "接缝", 165),
        };
    }

    //矩形风管斜切
    public void initRectangleCapEnd() {
        // Three entries, A, B and C, reading 800, 400 and 8, with no flange or seam labels; every
        // y here is 3 or -1.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{230, 3, 0}, "A = ", "800", 90),
                new TextTexTureData(new float[]{0, 3, 430}, "B = ", "400", 0),
                new TextTexTureData(new float[]{230, -1, 400}, "C = ", "8", 90),
        };
    }

    //矩形风管双S弯
    public void initRectangleDoubleBend() {
        // Nine entries: A to G, then C1 common-plate and C2 angle-iron flange, with no seam. A/C,
        // E/F and C1/C2 mirror each other by negating x and z; for example, (355, 400, 250) pairs
        // with (-355, 400, -250).
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{355, 400, 250}, "A = ", "200", 90),
                new TextTexTureData(new float[]{355, 0, 350}, "B = ", "800", 90),
                new TextTexTureData(new float[]{-355, 400, -250}, "C = ", "200", 90),
                new TextTexTureData(new float[]{0, 430, -350}, "D = ", "650", 0),
                new TextTexTureData(new float[]{225, 400, -380}, "E = ", "200", 0),
                new TextTexTureData(new float[]{-225, 400, 380}, "F = ", "200", 0),
                new TextTexTureData(new float[]{-355, 400, 100}, "G = ", "500", 90),

                new TextTexTureData(new float[]{325, 0, 250}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-325, 0, -250}, "C2 = ", "角铁法兰", 90),
        };
    }

    //加大径法兰
    public void initRectangleDropCheekWidth() {
        // Nine entries: A, B, C, E, F and G (D absent), then C1 common-plate flange, C2 angle-iron
        // flange and S1 seam. G is the only entry with int 135, and E and F both read 20.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{-150, 175, -450}, "A = ", "800", 0),
                new TextTexTureData(new float[]{-580, 25, -420}, "B = ", "300", 90),
                new TextTexTureData(new float[]{450, -25, 550}, "C = ", "200", 90),
                new TextTexTureData(new float[]{410, 75, -280}, "E = ", "20", 0),
                new TextTexTureData(new float[]{285, 175, -410}, "F = ", "20", 90),
                new TextTexTureData(new float[]{342.5f, 125, -340}, "G = ", "150", 135),
                new TextTexTureData(new float[]{-150, 25, -420}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{420, -25, 150}, "C2 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{150, 122, 515}, "S1 = ", "接缝", 0)
        };
    }

    //矩形角铁增强风管加大径直管
    public void initRectangleShoe() {
        // Nine entries: A to F, C1 common-plate flange, C2 custom flange and S1 seam. A, F, C1 and
        // C2 share x = -110, and S1 is the only entry below y = 0, at -170.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{-110, 200, 185}, "A = ", "800", 0),
                new TextTexTureData(new float[]{-510, 0, 185}, "B = ", "400", 0),
                new TextTexTureData(new float[]{-540, 200, 3.5f}, "C = ", "300", 90),
                new TextTexTureData(new float[]{320, 200, 80}, "D = ", "150", 90),
                new TextTexTureData(new float[]{365, 200, -176}, "E = ", "150", 0),
                new TextTexTureData(new float[]{-110, 200, -176}, "F = ", "950", 0),

                new TextTexTureData(new float[]{-110, 0, 155}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-110, 0, -146}, "C2 = ", "定制法兰", 0),
                new TextTexTureData(new float[]{292, -170, 80}, "S1 = ", "接缝", 90)
        };
    }

    //矩形方变圆大小头
    public void initRectangleSquaretoRoundOffset() {
        // Ten entries: A to G, then C1 common-plate flange, C2 custom flange and S1 seam. The
        // labels spread over several heights: A and G sit at y = -150, S1 at -120, C2 at 200 and F
        // at 275.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, -150, -330}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{-530, 0, -300}, "B = ", "300", 90),
                new TextTexTureData(new float[]{0, 0, 330}, "C = ", "800", 0),
                new TextTexTureData(new float[]{-530, 0, 0}, "D = ", "600", 90),
                new TextTexTureData(new float[]{-450, 0, 330}, "E = ", "100", 0),
                new TextTexTureData(new float[]{0, 275, -300}, "F = ", "250", 0),
                new TextTexTureData(new float[]{530, -150, -275}, "G = ", "50", 90),

                new TextTexTureData(new float[]{0, 0, -300}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{0, 200, 300}, "C2 = ", "定制法兰", 0),
                new TextTexTureData(new float[]{0, -120, -250}, "S1 = ", "接缝", 0)
        };
    }

    //矩形风管弯后散流器
    public void initRectangleBreeches2Way() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{505, 400, -555}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{-25, 100, -525}, "B = ", "600", 90),
                new TextTexTureData(new float[]{405, 100, 605}, "C = ", "600", 0),
                new TextTexTureData(new float[]{735, -50, 575}, "D = ", "300", 90),
                new TextTexTureData(new float[]{-325, 100, 75}, "E = ", "600", 90),
                new TextTexTureData(new float[]{-325, -50, -225}, "F = ", "300", 90),
                new TextTexTureData(new float[]{705, 250, 575}, "G = ", "300", 0),
                new TextTexTureData(new float[]{-295, 250, 375}, "H = ", "300", 0),
                new TextTexTureData(new float[]{1005, 400, 25}, "I = ", "1100", 90),
                new TextTexTureData(new float[]{105, 400, -112.5f}, "J = ", "824", 90),
                new TextTexTureData(new float[]{-184, 250, -409}, "K = ", "R250", 45),
                new TextTexTureData(new float[]{-25, 400, -500}, "M = ", "50", 90),
                new TextTexTureData(new float[]{-270, 100, 405}, "N = ", "50", 0),

                new TextTexTureData(new float[]{505, 100, -525}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-295, -50, 75}, "C2 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{405, -50, 575}, "C3 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{505, 430, -475}, "S1 = ", "接缝", 0)
        };
    }

    //矩形风管丁字形从上边合缝
    public void initRectangleTee() {
        // Eleven entries: A to G, then three connection labels with different texts (C1 angle-iron
        // flange, C2 German flange, C3 common-plate flange) and S1 seam. C and D, and F and G,
        // differ only in the sign of x.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, 160, -455}, "A = ", "800", 0),
                new TextTexTureData(new float[]{430, 0, -425}, "B = ", "320", 90),
                new TextTexTureData(new float[]{630, 160, 75}, "C = ", "600", 90),
                new TextTexTureData(new float[]{-630, 160, 75}, "D = ", "600", 90),
                new TextTexTureData(new float[]{430, 160, -325}, "E = ", "200", 90),
                new TextTexTureData(new float[]{-500, 160, -255}, "F = ", "200", 0),
                new TextTexTureData(new float[]{500, 160, -255}, "G = ", "200", 0),

                new TextTexTureData(new float[]{0, 10, -455}, "C1 = ", "角铁法兰", 0),
                new TextTexTureData(new float[]{-630, 0, 75}, "C2 = ", "德国法兰", 90),
                new TextTexTureData(new float[]{630, 0, 75}, "C3 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{0, 190, 375}, "S1 = ", "接缝", 0)
        };
    }

    //矩形风管丁字形变径从上边合缝
    public void initRectangleTeeReducing() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, 150, -500}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{530, 0, -470}, "B = ", "300", 90),
                new TextTexTureData(new float[]{930, 150, 330}, "C = ", "800", 90),
                new TextTexTureData(new float[]{-930, 150, 330}, "D = ", "800", 90),
                new TextTexTureData(new float[]{-712, 150, -249}, "E = ", "300", 225),
                new TextTexTureData(new float[]{712, 150, -249}, "F = ", "300", 135),
                new TextTexTureData(new float[]{530, 150, -420}, "G = ", "100", 90),
                new TextTexTureData(new float[]{-850, 150, -100}, "H = ", "100", 0),
                new TextTexTureData(new float[]{850, 150, -100}, "I = ", "100", 0),

                new TextTexTureData(new float[]{0, 0, -500}, "C1 = ", "角铁法兰", 0),
                new TextTexTureData(new float[]{-930, 0, 330}, "C2 = ", "德国法兰", 90),
                new TextTexTureData(new float[]{930, 0, 330}, "C3 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{0, 180, 730}, "S1 = ", "接缝", 0)
        };
    }

    //矩形风管直角弯头从上边合缝
    public void initRectangleRadiusTee() {
        // Fourteen entries: A to J, C1 common-plate, C2 custom and C3 angle-iron flange, and S1
        // seam. E and F both read R300 at x = -693.5 and 693.5; G/H and I/J are mirrored pairs
        // reading 50.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, 160, -450}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{530, 0, -420}, "B = ", "320", 90),
                new TextTexTureData(new float[]{880, 160, 330}, "C = ", "800", 90),
                new TextTexTureData(new float[]{-880, 160, 330}, "D = ", "800", 90),
                new TextTexTureData(new float[]{-693.5f, 160, -263.5f}, "E = ", "R300", 225),
                new TextTexTureData(new float[]{693.5f, 160, -263.5f}, "F = ", "R300", 135),
                new TextTexTureData(new float[]{-530, 160, -395}, "G = ", "50", 90),
                new TextTexTureData(new float[]{530, 160, -395}, "H = ", "50", 90),
                new TextTexTureData(new float[]{-825, 160, -100}, "I = ", "50", 0),
                new TextTexTureData(new float[]{825, 160, -100}, "J = ", "50", 0),

                new TextTexTureData(new float[]{0, 0, -420}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-850, 0, 330}, "C2 = ", "定制法兰", 90),
                new TextTexTureData(new float[]{850, 0, 330}, "C3 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{0, 190, 730}, "S1 = ", "接缝", 0),
        };
    }

    //矩形主三通
    public void initRectangleMaster3Way() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, 200, -668}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{-530, 0, -668}, "B = ", "400", 90),
                new TextTexTureData(new float[]{0, 200, 692}, "C = ", "800", 0),
                new TextTexTureData(new float[]{-880, 200, 112}, "D = ", "800", 90),
                new TextTexTureData(new float[]{880, 200, 112}, "E = ", "800", 90),
                new TextTexTureData(new float[]{0, 230, 12}, "F = ", "1300", 0),
                new TextTexTureData(new float[]{-400, 230, -75.5f}, "G = ", "1024.7", 0),
                new TextTexTureData(new float[]{400, 230, -75.5f}, "H = ", "1024.7", 0),
                new TextTexTureData(new float[]{-694, 200, -482}, "I = ", "R300", 225),
                new TextTexTureData(new float[]{694, 200, -482}, "J = ", "R300", 135),
                new TextTexTureData(new float[]{-530, 200, -613}, "M = ", "50", 90),
                new TextTexTureData(new float[]{530, 200, -613}, "N = ", "50", 90),
                new TextTexTureData(new float[]{-825, 200, -338}, "O = ", "50", 0),
                new TextTexTureData(new float[]{825, 200, -338}, "P = ", "50", 0),

                new TextTexTureData(new float[]{0, 0, -638}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-850, 0, 112}, "C2 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{850, 0, 112}, "C3 = ", "德国法兰", 90),
                new TextTexTureData(new float[]{0, 0, 662}, "C4 = ", "定制接口", 0),

                new TextTexTureData(new float[]{400, 230, 662}, "S1 = ", "接缝", 0)
        };
    }

    //矩形风管直角弯头从宽边合缝
    public void initRectangleMitredOffset() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{530, 400, 250}, "A = ", "300", 90),
                new TextTexTureData(new float[]{530, 0, 400}, "B = ", "800", 90),
                new TextTexTureData(new float[]{0, 400, -430}, "C = ", "1000", 0),
                new TextTexTureData(new float[]{450, 400, 70}, "D = ", "100", 0),
                new TextTexTureData(new float[]{-450, 400, -70}, "E = ", "100", 0),
                new TextTexTureData(new float[]{-530, 400, 150}, "F = ", "500", 90),
                new TextTexTureData(new float[]{402.5f, 400, 430}, "H = ", "195.66", 0),
                new TextTexTureData(new float[]{-402.5f, 400, -430}, "I = ", "195.66", 0),

                new TextTexTureData(new float[]{500, 0, 250}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-500, 0, -250}, "C2 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{0, 430, 150}, "S1 = ", "接缝", 145)
        };
    }

    //矩形风管直角弯头散流器
    public void initRectangleDropCheekBend() {
        // Eleven entries: A, B, C, D, F, G, H and I (E absent), C1 and C2 both common-plate
        // flange, and S1 seam. H reads R250 with int 135, and F and G both read 20.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{-120, 300, -622}, "A = ", "600", 0),
                new TextTexTureData(new float[]{-450, 0, -592}, "B = ", "600", 90),
                new TextTexTureData(new float[]{480, 100, 180}, "C = ", "1000", 90),
                new TextTexTureData(new float[]{480, 0, 680}, "D = ", "200", 90),
                new TextTexTureData(new float[]{439, 100, -350}, "F = ", "20", 0),
                new TextTexTureData(new float[]{210, 300, -581}, "G = ", "20", 90),
                new TextTexTureData(new float[]{344, 200, -490}, "H = ", "R250", 135),
                new TextTexTureData(new float[]{450, 200, 680}, "I = ", "200", 0),

                new TextTexTureData(new float[]{-120, 0, -592}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{450, 0, 180}, "C2 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-295, 230, 272}, "S1 = ", "接缝", 0)
        };
    }

    //矩形风管裤子三通
    public void initRectangle3WayTee() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, 161, -668}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{-530, 0, -638}, "B = ", "320", 90),
                new TextTexTureData(new float[]{0, 191, 692}, "C = ", "800", 0),
                new TextTexTureData(new float[]{-880, 161, 112}, "D = ", "800", 90),
                new TextTexTureData(new float[]{880, 161, 112}, "E = ", "800", 0),
                new TextTexTureData(new float[]{0, 191, 12}, "F = ", "1300", 0),
                new TextTexTureData(new float[]{-400, 191, -76}, "G = ", "1024.7", 0),
                new TextTexTureData(new float[]{400, 191, -76}, "H = ", "1024.7", 0),
                new TextTexTureData(new float[]{-694, 161, -482}, "I = ", "300", 225),
                new TextTexTureData(new float[]{694, 161, -482}, "J = ", "300", 135),
                new TextTexTureData(new float[]{-530, 161, -613}, "M = ", "50", 90),
                new TextTexTureData(new float[]{530, 161, -613}, "N = ", "50", 90),
                new TextTexTureData(new float[]{-825, 161, -318}, "O = ", "50", 0),
                new TextTexTureData(new float[]{825, 161, -318}, "P = ", "50", 0),

                new TextTexTureData(new float[]{0, 0, -638}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-850, 0, 112}, "C2 = ", "定制法兰", 90),
                new TextTexTureData(new float[]{850, 0, 112}, "C3 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{0, 0, 662}, "C4 = ", "德国法兰", 0),

                new TextTexTureData(new float[]{400, 191, 662}, "S1 = ", "接缝", 0)
        };
    }

    //矩形风管裤子双裤片
    public void initRectangleTrouserPiece() {
        // Fourteen entries: A to H, J and K (no I), C1 common-plate, C2 angle-iron and C3 German
        // flange, and S1 seam with int 108. C and D read 600 at x = 400 and -400, with C2 and C3
        // directly below them at y = 0.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, 200, -483}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{-530, 0, -453}, "B = ", "400", 90),
                new TextTexTureData(new float[]{400, 200, 277}, "C = ", "600", 0),
                new TextTexTureData(new float[]{-400, 200, 277}, "D = ", "600", 0),
                new TextTexTureData(new float[]{730, 0, 247}, "E = ", "400", 90),
                new TextTexTureData(new float[]{700, 200, -103}, "F = ", "700", 90),
                new TextTexTureData(new float[]{0, 200, 277}, "G = ", "200", 0),
                new TextTexTureData(new float[]{600, 200, -483}, "H = ", "200", 0),
                new TextTexTureData(new float[]{-530, 200, -428}, "J = ", "50", 90),
                new TextTexTureData(new float[]{-730, 200, 222}, "K = ", "50", 90),

                new TextTexTureData(new float[]{0, 0, -483}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{400, 0, 277}, "C2 = ", "角铁法兰", 0),
                new TextTexTureData(new float[]{-400, 0, 277}, "C3 = ", "德国法兰", 0),
                new TextTexTureData(new float[]{600, 230, -103}, "S1 = ", "接缝", 108)
        };
    }

    //矩形风管斜切弯头
    public void initRectangleSquareBend() {
        // Eight entries: A to E, C1 common-plate flange, C2 custom flange and S1 seam. D and E
        // both read 300 at positions with x and z swapped, (375, -255) against (255, -375).
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{555, 200, 175}, "A = ", "800", 90),
                new TextTexTureData(new float[]{525, 0, 605}, "B = ", "400", 90),
                new TextTexTureData(new float[]{-175, 200, -555}, "C = ", "800", 0),
                new TextTexTureData(new float[]{375, 200, -255}, "D = ", "300", 0),
                new TextTexTureData(new float[]{255, 200, -375}, "E = ", "300", 90),

                new TextTexTureData(new float[]{525, 0, 175}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-175, 0, -525}, "C2 = ", "定制法兰", 0),
                new TextTexTureData(new float[]{-575, 230, -325}, "S1 = ", "接缝", 90)
        };
    }

    //矩形风管经斜切弯头倒圆
    public void initRectangleSquareElbowAngleBack() {
        // Seven entries: A to D, C1 common-plate flange, C2 custom flange and S1 seam. C and D
        // both read 250 and swap x and z, (363, -268) against (268, -363). S1 sits at y = 230, as
        // the seam does in initRectangleSquareBend.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{518, 200, 162}, "A = ", "800", 90),
                new TextTexTureData(new float[]{488, 0, 592}, "B = ", "400", 90),
                new TextTexTureData(new float[]{363, 200, -268}, "C = ", "250", 0),
                new TextTexTureData(new float[]{268, 200, -363}, "D = ", "250", 90),

                new TextTexTureData(new float[]{488, 0, 162}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-162, 0, -488}, "C2 = ", "定制法兰", 0),
                new TextTexTureData(new float[]{-562, 230, -288}, "S1 = ", "接缝", 90)
        };
    }

    //矩形风管大小头60°
    public void initRectangleReducingSquareBend() {
        // Nine entries: A to F, C1 common-plate flange, C2 custom flange and S1 seam. F reads 250
        // with int 135 at (238, 200, -238), and D and E read 50.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{407, 200, 323}, "A = ", "800", 90),
                new TextTexTureData(new float[]{377, 0, 753}, "B = ", "400", 90),
                new TextTexTureData(new float[]{-323, 200, -407}, "C = ", "800", 0),
                new TextTexTureData(new float[]{352, 200, -107}, "D = ", "50", 0),
                new TextTexTureData(new float[]{108, 200, -352}, "E = ", "50", 90),
                new TextTexTureData(new float[]{238, 200, -238}, "F = ", "250", 135),

                new TextTexTureData(new float[]{377, 0, 323}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-323, 0, -377}, "C2 = ", "定制法兰", 0),
                new TextTexTureData(new float[]{-723, 230, -177}, "S1 = ", "接缝", 90)
        };
    }

    //矩形风管大小头30°
    public void initRectangleReducingBend() {
        // Nine entries: A, B, C, E, F and G (D absent), C1 common-plate flange, C2 custom flange
        // and S1 seam. G reads R300 with int 135, and E and F read 50.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{455, 200, 230}, "A = ", "1000", 90),
                new TextTexTureData(new float[]{425, 0, 762}, "B = ", "400", 0),
                new TextTexTureData(new float[]{-224.5f, 200, -650}, "C = ", "600", 0),
                new TextTexTureData(new float[]{400, 200, -302}, "E = ", "50", 0),
                new TextTexTureData(new float[]{106, 200, -595}, "F = ", "50", 90),
                new TextTexTureData(new float[]{268.5f, 200, -479}, "G = ", "R300", 135),

                new TextTexTureData(new float[]{425, 0, 230}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-224.5f, 0, -620}, "C2 = ", "定制法兰", 0),
                new TextTexTureData(new float[]{-526, 230, -420}, "S1 = ", "接缝", 90)
        };
    }

    //矩形风管滑动拉伸气阀软接短管
    public void initRectangleTaper() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, 300, -257}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{-530, 0, -227}, "B = ", "400", 90),
                new TextTexTureData(new float[]{0, 100, 304}, "C = ", "800", 0),
                new TextTexTureData(new float[]{-230, 0, 274}, "D = ", "300", 90),
                new TextTexTureData(new float[]{-530, -300, 23.5f}, "E = ", "500", 90),
                new TextTexTureData(new float[]{-530, 300, -217}, "F = ", "20", 90),
                new TextTexTureData(new float[]{-230, 100, 264}, "G = ", "20", 90),
                new TextTexTureData(new float[]{350, 0, 304}, "H = ", "100", 0),
                new TextTexTureData(new float[]{0, -200, 254}, "I = ", "100", 0),

                new TextTexTureData(new float[]{0, 0, -227}, "C1 = ", "角铁接口", 0),
                new TextTexTureData(new float[]{0, 0, 274}, "C2 = ", "角铁接口", 0),
                new TextTexTureData(new float[]{350, 230, 23.5f}, "S1 = ", "接缝", 0)
        };
    }

    //矩形风管侧边合缝三通
    public void initRectangleSideBranch() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{477.5f, 160, -536}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{-53, 0, -506}, "B = ", "320", 90),
                new TextTexTureData(new float[]{578, 160, 623}, "C = ", "800", 0),
                new TextTexTureData(new float[]{-352, 160, 93.5f}, "D = ", "600", 90),
                new TextTexTureData(new float[]{578, 190, 43.5f}, "E = ", "1100", 0),
                new TextTexTureData(new float[]{178, 190, -96}, "F = ", "721.11", 0),
                new TextTexTureData(new float[]{-184, 160, -368}, "G = ", "R250", 225),
                new TextTexTureData(new float[]{-53, 160, -481}, "I = ", "50", 90),
                new TextTexTureData(new float[]{-297, 160, -237}, "J = ", "50", 0),

                new TextTexTureData(new float[]{477.5f, 0, -506}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-322, 0, 93.5f}, "C2 = ", "定制法兰", 90),
                new TextTexTureData(new float[]{578, 0, 593}, "C3 = ", "定制法兰", 0),
                new TextTexTureData(new float[]{978, 190, 593}, "S1 = ", "接缝", 0)
        };
    }

    //螺旋风管 添加文字贴图
    public void initCircleCapEnd() {
        // Three entries: A reading 400, B reading 50 and C1 common-plate flange. Every y is
        // negative and fractional: -72.6f, -17.5f and -42.6f.
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, -72.6f, 0}, "A = ", "400", 0),
                new TextTexTureData(new float[]{-230, -17.5f, 0}, "B = ", "50", 90),

                new TextTexTureData(new float[]{0, -42.6f, 100}, "C1 = ", "共板法兰", 0)
        };
    }

    /**
     * Builds eight entries: A to E, then C1 common-plate, C2 angle-iron and C3 German flange, with
     * no seam label. A and C both read 400, and C1 and C2 share A's z of 200 at y = -100 and 100.
     */
    public void initCircleMitredOffset() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{480, 0, 200}, "A = ", "400", 90),
                new TextTexTureData(new float[]{0, 0, -400}, "B = ", "800", 0),
                new TextTexTureData(new float[]{-400, 0, 200}, "C = ", "400", 90),
                new TextTexTureData(new float[]{375, 0, -30}, "D = ", "150", 0),
                new TextTexTureData(new float[]{-375, 0, 30}, "E = ", "250", 0),

                new TextTexTureData(new float[]{375, -100, 200}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{450, 100, 200}, "C2 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{-450, 0, -200}, "C3 = ", "德国法兰", 90)
        };
    }

    /**
     * Builds six entries, A, B, C and C1 to C3, with the same texts as initCircleMitredOffset. A,
     * B and C sit at that method's positions with x and z negated; for example, (480, 0, 200)
     * becomes (-480, 0, -200).
     */
    public void initCircleOffsetMultiSegments() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{-480, 0, -200}, "A = ", "400", 90),
                new TextTexTureData(new float[]{0, 0, 400}, "B = ", "800", 0),
                new TextTexTureData(new float[]{400, 0, -200}, "C = ", "400", 90),

                new TextTexTureData(new float[]{-279, -100, -200}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-450, 100, -200}, "C2 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{450, 0, 200}, "C3 = ", "德国法兰", 90)
        };
    }

    /**
     * Builds seven entries: A to E, C1 common-plate flange and C2 German flange. A and B read 400
     * and 200 at x = 230 and -230, and every z is 0.
     */
    public void initCircleReducerEqual() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{230, 0, 0}, "A = ", "400", 90),
                new TextTexTureData(new float[]{-230, 0, 0}, "B = ", "200", 90),
                new TextTexTureData(new float[]{0, 230, 0}, "C = ", "300", 0),
                new TextTexTureData(new float[]{175, -230, 0}, "D = ", "50", 0),
                new TextTexTureData(new float[]{-175, 130, 0}, "E = ", "50", 0),

                new TextTexTureData(new float[]{200, 100, 0}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-200, 50, 0}, "C2 = ", "德国法兰", 90)
        };
    }

    /**
     * Builds seven entries with gaps in both groups: letters A, C, E and F, connection labels C2
     * common-plate and C3 German flange only, and S1 seam with int 45. C reads 200 with int 225.
     */
    public void initCircleReducingSegmentBend() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{125, 0, -350}, "A = ", "300", 0),
                new TextTexTureData(new float[]{-175, 0, -170}, "C = ", "200", 225),
                new TextTexTureData(new float[]{305, 0, -295}, "E = ", "50", 90),
                new TextTexTureData(new float[]{-300, 0, 259}, "F = ", "50", 0),

                new TextTexTureData(new float[]{125, 75, -320}, "C2 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-325, 0, 127.5f}, "C3 = ", "德国法兰", 90),
                new TextTexTureData(new float[]{125, 0, 127.5f}, "S1 = ", "接缝", 45)
        };
    }

    /**
     * Builds seven entries: A, B, D and E, then C2 German flange, C3 angle-iron flange and S1
     * seam, with no C1. B reads 200 with int 225, and D and E swap x and z, (-259, 296) against
     * (296, -259).
     */
    public void initCircleSegmentBend() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{-314, 0, 116}, "A = ", "300", 90),
                new TextTexTureData(new float[]{-184.5f, 0, -161}, "B = ", "200", 225),
                new TextTexTureData(new float[]{-259, 0, 296}, "D = ", "50", 0),
                new TextTexTureData(new float[]{296, 0, -259}, "E = ", "50", 90),

                new TextTexTureData(new float[]{-284, 75, 116}, "C2 = ", "德国法兰", 90),
                new TextTexTureData(new float[]{116, 0, -284}, "C3 = ", "角铁法兰", 0),
                new TextTexTureData(new float[]{132, 0, 132}, "S1 = ", "接缝", 45)
        };
    }

    /**
     * Builds eleven entries: A to F, H and I (no G), then C1 common-plate, C2 German and C3
     * angle-iron flange, with no seam label. B reads 700 at y = 230, and C, D and F read 50.
     */
    public void initCircleShoeTee() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{430, 0, -41.5f}, "A = ", "400", 90),
                new TextTexTureData(new float[]{0, 230, -41}, "B = ", "700", 0),
                new TextTexTureData(new float[]{375, 0, 189}, "C = ", "50", 0),
                new TextTexTureData(new float[]{-375, 0, 189}, "D = ", "50", 0),
                new TextTexTureData(new float[]{-1.5f, 0, 360}, "E = ", "200", 0),
                new TextTexTureData(new float[]{-132, 0, 184}, "F = ", "50", 90),
                new TextTexTureData(new float[]{249.5f, 0, 189}, "H = ", "200", 0),
                new TextTexTureData(new float[]{129, 0, 269.5f}, "I = ", "120", 90),

                new TextTexTureData(new float[]{400, 100, -41.5f}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-400, 0, -41.5f}, "C2 = ", "德国法兰", 90),
                new TextTexTureData(new float[]{-1.5f, 50, 269}, "C3 = ", "角铁法兰", 0)
        };
    }

    /**
     * Builds eleven entries: A to F and H, C1 common-plate, C2 angle-iron and C3 German flange,
     * and S1 seam. E, F and C3 use ints 135, 45 and 135. S1 shares B's x and z, (14.5, -71.5), but
     * sits at y = 0.
     */
    public void initCircleTeePieceType1() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{444, 0, -71.5f}, "A = ", "400", 90),
                new TextTexTureData(new float[]{14.5f, 230, -71.5f}, "B = ", "700", 0),
                new TextTexTureData(new float[]{389, 230, -71.5f}, "C = ", "50", 0),
                new TextTexTureData(new float[]{-360, 230, -71.5f}, "D = ", "50", 0),
                new TextTexTureData(new float[]{-175, 0, 326.5f}, "E = ", "200", 135),
                new TextTexTureData(new float[]{-176, 0, 143.5f}, "F = ", "100", 45),
                new TextTexTureData(new float[]{264, 0, 159}, "H = ", "200", 0),

                new TextTexTureData(new float[]{414, 100, -71.5f}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-414, 0, -71.5f}, "C2 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{-154, 50, 305.5f}, "C3 = ", "德国法兰", 135),
                new TextTexTureData(new float[]{14.5f, 0, -71.5f}, "S1 = ", "接缝", 90)
        };
    }

    /**
     * Builds five entries: A to D and a single C1 common-plate flange label, with no seam. D reads
     * 100 with int 135 at (0, 430, 0).
     */
    public void initRectangleBoxRadiusEdge() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{99, 400, -368}, "A = ", "320", 0),
                new TextTexTureData(new float[]{289, 0, -338}, "B = ", "800", 90),
                new TextTexTureData(new float[]{289, 400, -138.5f}, "C = ", "400", 90),
                new TextTexTureData(new float[]{0, 430, 0}, "D = ", "100", 135),
                new TextTexTureData(new float[]{99, 0, -338}, "C1 = ", "共板法兰", 0)
        };
    }

    public void initRectangleBreechesPiece() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, 160, -657}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{-530, 0, -627}, "B = ", "320", 90),
                new TextTexTureData(new float[]{-880, 160, 123}, "C = ", "800", 90),
                new TextTexTureData(new float[]{880, 160, 123}, "D = ", "800", 90),
                new TextTexTureData(new float[]{-695, 160, -472}, "F = ", "R300", 225),
                new TextTexTureData(new float[]{695, 160, -472}, "G = ", "R300", 135),
                new TextTexTureData(new float[]{-530, 160, -602}, "J = ", "50", 90),
                new TextTexTureData(new float[]{530, 160, -602}, "K = ", "50", 90),
                new TextTexTureData(new float[]{-825, 160, -307}, "L = ", "50", 0),
                new TextTexTureData(new float[]{825, 160, -307}, "M = ", "50", 0),

                new TextTexTureData(new float[]{0, 0, -627}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-850, 0, 123}, "C2 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{850, 0, 123}, "C3 = ", "德国法兰", 90),
                new TextTexTureData(new float[]{0, 190, 178}, "S1 = ", "接缝", 0)
        };
    }

    /**
     * Builds twenty-two entries, the largest set here. It has seventeen letters (A to H, L to P, S
     * to V), then C1 common-plate flange, C2 angle-iron flange, C3 German flange, C4 custom
     * connection and S1 seam. Every letter reads 300 except A and B, which read 800.
     */
    public void initRectangleBreeches3Way() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, 180, -712}, "A = ", "800", 0),
                new TextTexTureData(new float[]{-520, -70, -682}, "B = ", "800", 90),
                new TextTexTureData(new float[]{0, 180, 650}, "C = ", "300", 0),
                new TextTexTureData(new float[]{430, 30, 620}, "D = ", "300", 90),
                new TextTexTureData(new float[]{-880, 180, 68}, "E = ", "300", 90),
                new TextTexTureData(new float[]{-880, 30, -335}, "F = ", "300", 90),
                new TextTexTureData(new float[]{880, 180, 68}, "G = ", "300", 90),
                new TextTexTureData(new float[]{880, 30, -335}, "H = ", "300", 90),
                new TextTexTureData(new float[]{0, 210, -31}, "L = ", "300", 0),
                new TextTexTureData(new float[]{-400, 210, -145}, "M = ", "300", 0),
                new TextTexTureData(new float[]{400, 210, -145}, "N = ", "300", 0),
                new TextTexTureData(new float[]{-695, 180, -524}, "O = ", "300", 225),
                new TextTexTureData(new float[]{695, 180, -524}, "P = ", "300", 135),
                new TextTexTureData(new float[]{-530, 180, -657}, "S = ", "300", 90),
                new TextTexTureData(new float[]{530, 180, -657}, "T = ", "300", 90),
                new TextTexTureData(new float[]{-825, 180, 500}, "U = ", "300", 0),
                new TextTexTureData(new float[]{825, 180, 500}, "V = ", "300", 0),

                new TextTexTureData(new float[]{0, -70, -682}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-850, 30, 68}, "C2 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{850, 30, 68}, "C3 = ", "德国法兰", 90),
                new TextTexTureData(new float[]{0, 30, 620}, "C4 = ", "定制接口", 0),

                new TextTexTureData(new float[]{225, 210, -632}, "S1 = ", "接缝", 0)
        };
    }

    /**
     * Builds eleven entries: A to H and J (no I), C1 and C2 both common-plate flange, with no
     * seam. H and J both read R200 with int 135, at positions that negate each other's x and z.
     */
    public void initRectangleDoubleSBend() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{440, 400, 250}, "A = ", "320", 90),
                new TextTexTureData(new float[]{440, 0, 410}, "B = ", "800", 90),
                new TextTexTureData(new float[]{-440, 400, -250}, "C = ", "320", 90),
                new TextTexTureData(new float[]{0, 430, 90}, "D = ", "320", 0),
                new TextTexTureData(new float[]{285, 400, -210}, "E = ", "250", 0),
                new TextTexTureData(new float[]{-285, 400, 210}, "F = ", "250", 0),
                new TextTexTureData(new float[]{-440, 400, 160}, "G = ", "500", 90),
                new TextTexTureData(new float[]{-31, 430, 281}, "H = ", "R200", 135),
                new TextTexTureData(new float[]{31, 430, -281}, "J = ", "R200", 135),

                new TextTexTureData(new float[]{410, 0, 250}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-410, 0, -250}, "C2 = ", "共板法兰", 90),
        };
    }

    public void initRectangleDropCheekBreechesPiece() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{0, 397, -612}, "A = ", "1000", 0),
                new TextTexTureData(new float[]{-530, 97, -582}, "B = ", "600", 90),
                new TextTexTureData(new float[]{-830, -3, 118}, "C = ", "800", 90),
                new TextTexTureData(new float[]{-830, -103, -282}, "D = ", "200", 90),
                new TextTexTureData(new float[]{830, -3, 118}, "E = ", "800", 90),
                new TextTexTureData(new float[]{830, -103, -282}, "F = ", "200", 90),
                new TextTexTureData(new float[]{-800, 197, 518}, "G = ", "400", 0),
                new TextTexTureData(new float[]{800, 197, 518}, "H = ", "400", 0),
                new TextTexTureData(new float[]{0, 427, -191}, "I = ", "780", 90),
                new TextTexTureData(new float[]{-687, 197, -470}, "J = ", "R250", 45),
                new TextTexTureData(new float[]{687, 197, -470}, "K = ", "R250", 135),
                new TextTexTureData(new float[]{-530, 397, -557}, "N = ", "50", 90),
                new TextTexTureData(new float[]{530, 397, -557}, "O = ", "50", 90),
                new TextTexTureData(new float[]{-775, -3, 548}, "P = ", "50", 0),
                new TextTexTureData(new float[]{775, -3, 548}, "Q = ", "50", 0),

                new TextTexTureData(new float[]{0, 97, -582}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-800, -103, 118}, "C2 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{800, -103, 118}, "C3 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{265, 427, -532}, "S1 = ", "接缝", 0)
        };
    }

    /**
     * Builds eleven entries: A to H, C1 and C2 both common-plate flange, and S1 seam. D and E swap
     * x and z, (402, -132) against (132, -402). G and H read 500, and F reads R250 at (289, 160,
     * -289).
     */
    public void initRectangleElbowRadiusThroat() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{482, 160, 298}, "A = ", "800", 90),
                new TextTexTureData(new float[]{452, 0, 728}, "B = ", "320", 90),
                new TextTexTureData(new float[]{-298, 160, -482}, "C = ", "800", 0),
                new TextTexTureData(new float[]{402, 160, -132}, "D = ", "100", 0),
                new TextTexTureData(new float[]{132, 160, -402}, "E = ", "100", 90),
                new TextTexTureData(new float[]{289, 160, -289}, "F = ", "R250", 135),
                new TextTexTureData(new float[]{202, 160, 728}, "G = ", "500", 0),
                new TextTexTureData(new float[]{-728, 160, -202}, "H = ", "500", 90),

                new TextTexTureData(new float[]{452, 0, 298}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-298, 0, -452}, "C2 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-698, 190, -202}, "S1 = ", "接缝", 90)
        };
    }

    /**
     * Builds ten entries: A, B, C, E, F, G and H (D absent), C1 and C2 common-plate flange, and S1
     * seam. G and H both read R250 with int 135, and C1 is the only entry using int 105.
     */
    public void initRectangleRadiusBendAngledEnd() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{734, 160, 148}, "A = ", "1000", 90),
                new TextTexTureData(new float[]{704, 0, 678}, "B = ", "320", 90),
                new TextTexTureData(new float[]{-147, 160, -682}, "C = ", "600", 0),
                new TextTexTureData(new float[]{429, 160, -382}, "E = ", "50", 0),
                new TextTexTureData(new float[]{184, 160, -627}, "F = ", "50", 90),
                new TextTexTureData(new float[]{341, 160, -539}, "G = ", "R250", 135),
                new TextTexTureData(new float[]{-124, 190, 325}, "H = ", "R250", 135),

                new TextTexTureData(new float[]{579, 0, 148}, "C1 = ", "共板法兰", 105),
                new TextTexTureData(new float[]{-147, 0, -652}, "C2 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-448, 190, -252}, "S1 = ", "接缝", 90)
        };
    }

    /**
     * Builds twelve entries: A to I, C1 common-plate flange, C2 custom flange and S1 seam. y
     * ranges from -600 for C and G up to 530 for S1, and F and G read 20.
     */
    public void initRectangleRadius2wayOffset() {
        TextTexTureData[] textTexTureData = {

                new TextTexTureData(new float[]{175, -300, -435}, "A = ", "200", 0),
                new TextTexTureData(new float[]{305, 100, -405}, "B = ", "800", 90),
                new TextTexTureData(new float[]{-175, -600, 425}, "C = ", "300", 0),
                new TextTexTureData(new float[]{5, -100, 395}, "D = ", "1000", 90),
                new TextTexTureData(new float[]{275, 500, -5}, "E = ", "800", 90),
                new TextTexTureData(new float[]{45, -300, -390}, "F = ", "20", 90),
                new TextTexTureData(new float[]{-355, -600, 370}, "G = ", "20", 90),
                new TextTexTureData(new float[]{125, 450, 425}, "H = ", "300", 0),
                new TextTexTureData(new float[]{-25, 450, 395}, "I = ", "100", 90),

                new TextTexTureData(new float[]{175, 100, -405}, "C1 = ", "共板法兰", 0),
                new TextTexTureData(new float[]{-175, -100, 395}, "C2 = ", "定制法兰", 0),
                new TextTexTureData(new float[]{175, 530, -355}, "S1 = ", "接缝", 0)
        };
    }

    /**
     * Builds nine entries: A, B, C, E, F and G (D absent), C1 common-plate flange, C2 custom
     * flange and S1 seam. G reads R300 at (255.5, 200, -255.5). A and C read 800 at positions with
     * x and z swapped and negated, (442, 339) against (-339, -442).
     */
    public void initRectangleReducingBendAdjBackRadius() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{442, 200, 339}, "A = ", "800", 90),
                new TextTexTureData(new float[]{412, 0, 768}, "B = ", "400", 0),
                new TextTexTureData(new float[]{-339, 200, -442}, "C = ", "800", 0),
                new TextTexTureData(new float[]{387, 200, -90}, "E = ", "50", 0),
                new TextTexTureData(new float[]{90, 200, -387}, "F = ", "50", 90),
                new TextTexTureData(new float[]{255.5f, 200, -255.5f}, "G = ", "R300", 135),
                new TextTexTureData(new float[]{412, 0, 339}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-339, 0, -412}, "C2 = ", "定制法兰", 0),
                new TextTexTureData(new float[]{-739, 230, -212}, "S1 = ", "接缝", 90)
        };
    }

    /**
     * Builds eight entries: A, B, C, E and F (D absent), C1 common-plate flange, C2 angle-iron
     * flange and S1 seam. F carries the text 632.46, and F and C2 share int 108.
     */
    public void initRectangleAngledBranchNoPlate() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{180, -200, 0}, "A = ", "600", 90),
                new TextTexTureData(new float[]{180, 0, 300}, "B = ", "400", 90),
                new TextTexTureData(new float[]{-50, -200, -330}, "C = ", "400", 0),
                new TextTexTureData(new float[]{50, -200, 330}, "E = ", "200", 0),
                new TextTexTureData(new float[]{-180, -200, 0}, "F = ", "632.46", 108),

                new TextTexTureData(new float[]{150, 0, 0}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-150, 0, 0}, "C2 = ", "角铁法兰", 108),
                new TextTexTureData(new float[]{50, 230, 300}, "S1 = ", "接缝", 0)
        };
    }

    public void initRectangleOffsetRadiusCrossSection() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{612, 100, 105}, "A = ", "800", 90),
                new TextTexTureData(new float[]{532, 0, -325}, "B = ", "200", 0),
                new TextTexTureData(new float[]{-532.5f, 100, -269}, "C = ", "1000", 45),
                new TextTexTureData(new float[]{227, 100, -474.5f}, "D = ", "800", 157),
                new TextTexTureData(new float[]{-141.5f, 130, 305.5f}, "E = ", "1500", 165),
                new TextTexTureData(new float[]{238, 130, -61.5f}, "F = ", "1330", 30),
                new TextTexTureData(new float[]{-141.5f, 130, -94.5f}, "G = ", "1500", 110),
                new TextTexTureData(new float[]{534, 130, 105}, "H = ", "100", 0),
                new TextTexTureData(new float[]{-486.5f, 130, -223}, "I = ", "100", 135),

                new TextTexTureData(new float[]{612, 0, 105}, "C1 = ", "角铁法兰", 90),
                new TextTexTureData(new float[]{-532.5f, 0, -269}, "C2 = ", "德国法兰", 45)
        };
    }

    /**
     * Builds five entries: A reading 800, B reading 500, C1 common-plate flange, C2 custom flange
     * and S1 seam. C1 sits at y = 200 and S1 at y = 430, the rest at y = 0.
     */
    public void initRectangleRoundPipe() {
        TextTexTureData[] textTexTureData = {
                new TextTexTureData(new float[]{280, 0, 0}, "A = ", "800", 90),
                new TextTexTureData(new float[]{0, 0, 430}, "B = ", "500", 0),

                new TextTexTureData(new float[]{250, 200, 0}, "C1 = ", "共板法兰", 90),
                new TextTexTureData(new float[]{-250, 0, 0}, "C2 = ", "定制法兰", 90),
                new TextTexTureData(new float[]{0, 430, 0}, "S1 = ", "接缝", 0)
        };
    }

}
