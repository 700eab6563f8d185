/*
 * Binds each chat entry to one TextView row, building a styled SpannableString whose layout
 * depends on the entry's chat type. Each branch of convert first assembles plain text in which
 * every icon gets one placeholder character "1". It then colours the segments, makes user names
 * tappable, and lays an image span over each placeholder in a fixed order. getDrawableID turns
 * icon names into mipmap ids at run time. A tapped name hands a user id to the listener stored
 * through OnclickListenerItem, so that listener has to be registered before the rows can respond.
 */
package com.video.aodian.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.aodian.R;
import com.video.aodian.dao.TChatItem;
import com.video.aodian.dao.TChatType;
import com.video.aodian.utils.DrawableUtil;
import com.video.aodian.utils.MyImageSpan;

import java.util.List;

import tim.com.libnetwork.utils.ResolutionUtil;

/**
 * Row layout passed in must contain a TextView with id room_chatitem_text, since every branch of
 * convert writes only to that view.
 */
public class ChatAdapter extends BaseQuickAdapter<TChatItem, BaseViewHolder> {
    private int countWidth;
    /**
     * Receiver of name taps, set only through OnclickListenerItem(...). Every ClickableSpan built
     * in convert calls it directly on tap, so it must be assigned before a user can tap a name.
     */
    OnclickListenerItem itemClick;

    /**
     * Hands the row layout and the backing list to BaseQuickAdapter, which calls convert once per
     * bound row.
     */
    public ChatAdapter(int layoutResId, List<TChatItem> data) {
        super(layoutResId, data);
    }



    /**
     * Renders one entry by branching on getChatType(). Every branch builds a single
     * SpannableString, so each span offset must stay in step with how that branch concatenated its
     * segments.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TChatItem item) {
        int type = item.getChatType();
        // Default plain text. The spanned branches below overwrite it, so only types with no
        // branch show msg unstyled.
        helper.setText(R.id.room_chatitem_text, item.msg);


        if (type == TChatType.Chat_wel) {
            // Welcome line expects msg to hold at least six characters: gold is fixed to indices
            // 0..6 and purple covers index 6 to the end.
            SpannableString spannableString = new SpannableString(item.msg);
            ForegroundColorSpan goldCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_e4c96e));
            ForegroundColorSpan purpleCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_9852e1));
            spannableString.setSpan(goldCol, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(purpleCol, 6, item.msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Base colour for the view; the two foreground spans above override it across the
            // whole message.
            helper.setTextColor(R.id.room_chatitem_text, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setText(R.id.room_chatitem_text, spannableString);
        } else if (type == TChatType.Chat_login || type == TChatType.Chat_logout || type == TChatType.Chat_public_mes) {
            // each "1" in the prefix is replaced by an icon (level, vip, user type)
            String istr = "";
            // Counts placeholders in the order vip, level, user type. Usertype 90 also falls
            // inside 1..99, so it yields two placeholders (vip plus the u_90 icon).
            int img_position = 0;
            if (item.Usertype == 90) {
                istr += "1";
            }
            // The placeholder count must equal the number of image spans added further down.
            // Otherwise an icon would cover a character of the nick, or a bare "1" would stay
            // visible.
            if (item.Lever > 0 && item.Lever < 51) {
                istr += "1";
            }
            if (item.Usertype > 0 && item.Usertype < 100) {
                istr += "1";
            }
            // Size for the vip and user-type icons: 16dp converted to pixels for this screen.
            // Level icons keep their intrinsic size instead.
            int width = ResolutionUtil.dip2px(mContext, 16f);
            // Sender segment is placeholders + nick + "(id)". Example: nick "Tom", UserID 42,
            // Lever 3, Usertype 0 gives "1Tom(42)", length 8, and that length bounds both the gold
            // span and the click span.
            String replace = istr + item.nick + "(" + item.UserID + ")";
            SpannableString spannableString = new SpannableString(replace + item.msg);

            ForegroundColorSpan gCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_e4c96e));
            ForegroundColorSpan wCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
            spannableString.setSpan(gCol, 0, replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // White covers everything after the sender segment, which is just msg here.
            spannableString.setSpan(wCol, replace.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping the sender segment reports item.UserID. updateDrawState keeps the text gold
            // with no underline, replacing the default link look.
            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    itemClick.click(item.UserID);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.color_e4c96e));
                    ds.setUnderlineText(false /* remove underline */);
                }
            };
            spannableString.setSpan(click, 0, replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Icons are laid in the order level, vip, user type, each on the next placeholder via
            // img_position. With Lever 3 and Usertype 90 the prefix is "111": level at index 0,
            // vip at 1, u_90 at 2. The level icon name is "lv" plus Lever+30000, so Lever 3 gives
            // "lv30003".
            if (item.Lever > 0 && item.Lever < 51) {
                Drawable drawable = mContext.getResources().getDrawable(getDrawableID(mContext, "lv" + (item.Lever + 30000)));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10, -10);
                spannableString.setSpan(myImageSpan, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position++;
            }

            if (item.Usertype == 90) {
                // Vip and user-type icons are forced to the 16dp square computed above.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_vip);
                drawable.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10);
                spannableString.setSpan(myImageSpan, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position++;
            }

            if (item.Usertype > 0 && item.Usertype < 100) {
                // User-type icon name is "u_" plus Usertype, e.g. "u_90".
                Drawable drawable = mContext.getResources().getDrawable(getDrawableID(mContext, "u_" + item.Usertype));
                drawable.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10);
                spannableString.setSpan(myImageSpan, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position++;
            }

            // LinkMovementMethod lets the TextView pass touches to the ClickableSpans; without it
            // the names would not react to taps.
            TextView view = helper.getView(R.id.room_chatitem_text);
            view.setText(spannableString);
            helper.setText(R.id.room_chatitem_text, spannableString);
            view.setMovementMethod(LinkMovementMethod.getInstance());


        } else if (type == TChatType.Chat_target_mes || type == TChatType.Chat_gift) {
            // message between two users; type 9 also shows the gift icon at the end
            String istr = "";
            // Same placeholder rule, counted separately for the sender (istr) and, below, for the
            // target (dstr, from dUserType and dLever).
            int img_position = 0;
            if (item.Usertype == 90) {
                istr += "1";
            }
            if (item.Lever > 0 && item.Lever < 51) {
                istr += "1";
            }
            if (item.Usertype > 0 && item.Usertype < 100) {
                istr += "1";
            }

            String dstr = "";
            // Second counter, so target icons are placed independently of how many sender icons
            // were laid.
            int img_position2 = 0;
            if (item.dUserType == 90) {
                dstr += "1";
            }
            if (item.dLever > 0 && item.dLever < 51) {
                dstr += "1";
            }
            if (item.dUserType > 0 && item.dUserType < 100) {
                dstr += "1";
            }
            // Shared 16dp size for the vip, user-type and gift icons in this branch.
            int width = ResolutionUtil.dip2px(mContext, 16f);
            String replace = istr + item.nick + "(" + item.UserID + ")";
            String sstr = "";
            // Joining word differs for gifts and directed messages. Its length shifts every offset
            // after the sender segment.
            if (type == TChatType.Chat_gift) {
                sstr = " 送给 ";
            } else {
                sstr = " 对 ";
            }
            // replace2.length() is the index where the target segment, and so its first
            // placeholder, begins.
            String replace2 = replace + sstr;

            String replace3 = dstr + item.dNickName + "(" + item.TargetUserID + ")";
            // Layout is sender, joiner, target, msg, then one trailing space. Example with no
            // icons: "A(7)" (4) + " 送给 " (4) + "B(8)" (4) + msg + " ". Sender spans cover 0..4 and
            // target spans cover 8..12. For gifts the trailing space is the slot the gift icon
            // takes.
            SpannableString spannableString = new SpannableString(replace + sstr + replace3 + item.msg + " ");
            ForegroundColorSpan gCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_e4c96e));
            ForegroundColorSpan tGcol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_e4c96e));
            ForegroundColorSpan wCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));

            // Gold sender, white joiner, gold target, white remainder; each boundary is a running
            // sum of segment lengths.
            spannableString.setSpan(gCol, 0, replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(wCol, replace.length(), replace.length() + sstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(tGcol, replace.length() + sstr.length(), replace.length() + sstr.length() + replace3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The last white span starts after the target segment and runs to the end, covering
            // msg and the trailing space.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white)), replace.length() + sstr.length() + replace3.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    itemClick.click(item.UserID);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.color_e4c96e));
                    ds.setUnderlineText(false /* remove underline */);
                }
            };
            // Second link on the target segment reports TargetUserID, so a single row can open
            // either user.
            ClickableSpan targetclick = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    itemClick.click(item.TargetUserID);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.color_e4c96e));
                    ds.setUnderlineText(false /* remove underline */);
                }
            };
            // Click spans match the gold segments exactly, leaving the joiner and the message
            // inert.
            spannableString.setSpan(click, 0, replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(targetclick, replace.length() + sstr.length(), replace.length() + sstr.length() + replace3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Sender icons start at index 0 and advance img_position in the order level, vip, user
            // type.
            if (item.Lever > 0 && item.Lever < 51) {
                Drawable drawable = mContext.getResources().getDrawable(getDrawableID(mContext, "lv" + (item.Lever + 30000)));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10, -10);
                spannableString.setSpan(myImageSpan, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position++;
            }

            if (item.Usertype == 90) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_vip);
                drawable.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10);
                spannableString.setSpan(myImageSpan, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position++;
            }

            if (item.Usertype > 0 && item.Usertype < 100) {
                Drawable drawable = DrawableUtil.getDrawable(mContext, "u_" + item.Usertype);
                drawable.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10);
                spannableString.setSpan(myImageSpan, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position++;
            }

            // Target icons use img_position2 offset by replace2.length(), in the same level, vip,
            // user-type order. With dLever 2 and dUserType 0 the one target icon sits exactly at
            // replace2.length().
            if (item.dLever > 0 && item.dLever < 51) {
                Drawable drawable = DrawableUtil.getDrawable(mContext, "lv" + (item.dLever + 30000));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10, -10);
                spannableString.setSpan(myImageSpan, replace2.length() + img_position2, replace2.length() + img_position2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position2++;
            }

            if (item.dUserType == 90) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_vip);
                drawable.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10);
                spannableString.setSpan(myImageSpan, replace2.length() + img_position2, replace2.length() + img_position2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position2++;
            }

            if (item.dUserType > 0 && item.dUserType < 100) {
                Drawable drawable = DrawableUtil.getDrawable(mContext, "u_" + item.dUserType);
                drawable.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10);
                spannableString.setSpan(myImageSpan, replace2.length() + img_position2, replace2.length() + img_position2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position2++;
            }

            // Gift icon is named "gift" plus giftid+100 (giftid 5 gives "gift105"). It replaces
            // the trailing space, the last character of the string. For a directed message that
            // space simply stays as text.
            if (type == TChatType.Chat_gift) {
                Drawable drawable = DrawableUtil.getDrawable(mContext, "gift" + (item.giftid+100));
                drawable.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10);
                spannableString.setSpan(myImageSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Same view wiring as the other branches; the movement method makes both the sender
            // link and the target link respond.
            TextView view = helper.getView(R.id.room_chatitem_text);
            view.setText(spannableString);
            helper.setText(R.id.room_chatitem_text, spannableString);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (type == TChatType.Chat_announ) {
            // the leading "1" is replaced by the announcement icon
            String istr = "1";
            // Only index 0 is reserved for the announcement icon. The placeholders counted next
            // belong to the sender shown after the text.
            int img_position = 0;

            String dstr = "";
            int img_position2 = 0;
            if (item.getUsertype() == 90) {
                dstr += "1";
            }
            if (item.Lever > 0 && item.Lever < 51) {
                dstr += "1";
            }
            if (item.getUsertype() > 0 && item.getUsertype() < 100) {
                dstr += "1";
            }
            int width = ResolutionUtil.dip2px(mContext, 16f);
            // Layout is "1" + msg + " — " + sender. The sender segment starts at replace.length()
            // and runs to the end, so the gold colour and the click span both cover its
            // placeholders, nick and id.
            String replace = istr + item.msg + " \u2014 ";

            String replace3 = dstr + item.nick + "(" + item.UserID + ")";
            SpannableString spannableString = new SpannableString(replace + replace3);
            // White for the icon slot, msg and dash; gold for the sender.
            ForegroundColorSpan gCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
            ForegroundColorSpan tGcol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_e4c96e));

            spannableString.setSpan(gCol, 0, replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(tGcol, replace.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan targetclick = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    itemClick.click(item.UserID);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.color_e4c96e));
                    ds.setUnderlineText(false /* remove underline */);
                }
            };
            // Only the trailing sender segment is tappable; tapping it reports item.UserID.
            spannableString.setSpan(targetclick, replace.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_announce);
            // Announcement icon is drawn 10 px larger than its intrinsic size on both axes and
            // covers the leading "1".
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 10, drawable.getIntrinsicHeight() + 10);//这里设置图片的大小
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10, -5);
            spannableString.setSpan(myImageSpan, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            img_position++;

            // Sender icons are offset by replace.length() and counted with img_position2, so they
            // land on the placeholders right after the dash, in level, vip, user-type order.
            if (item.Lever > 0 && item.Lever < 51) {
                Drawable drawableLv = mContext.getResources().getDrawable(getDrawableID(mContext, "lv" + (item.Lever + 30000)));
                drawableLv.setBounds(0, 0, drawableLv.getIntrinsicWidth(), drawableLv.getIntrinsicHeight());//这里设置图片的大小
                ImageSpan imageSpanLv = new ImageSpan(drawableLv, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpanLv = new MyImageSpan(imageSpanLv, 10, -10);
                spannableString.setSpan(myImageSpanLv, replace.length() + img_position2, replace.length() + img_position2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position2++;
            }

            if (item.Usertype == 90) {
                Drawable drawableUserTypeVip = mContext.getResources().getDrawable(R.mipmap.icon_vip);
                drawableUserTypeVip.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpanVip = new ImageSpan(drawableUserTypeVip, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpanVip = new MyImageSpan(imageSpanVip, 10);
                spannableString.setSpan(myImageSpanVip, replace.length() + img_position2, replace.length() + img_position2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position2++;
            }

            if (item.Usertype > 0 && item.Usertype < 100) {
                Drawable drawableUserType = mContext.getResources().getDrawable(getDrawableID(mContext, "u_" + item.Usertype));
                drawableUserType.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpanUs = new ImageSpan(drawableUserType, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpanUs = new MyImageSpan(imageSpanUs, 10);
                spannableString.setSpan(myImageSpanUs, replace.length() + img_position2, replace.length() + img_position2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position2++;
            }
            // LinkMovementMethod is needed for the sender link to receive taps.
            TextView view = helper.getView(R.id.room_chatitem_text);
            view.setText(spannableString);
            helper.setText(R.id.room_chatitem_text, spannableString);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (type == TChatType.Chat_trumpet) {
            // Trumpet with UserID 0 has no sender segment. Nothing is prepended, so the horn
            // covers the first character of msg itself, and msg must be non-empty for the 0..1
            // span.
            if (item.UserID == 0) {
                int img_position = 0;
                SpannableString spannableString = new SpannableString(item.msg);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_horn);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 10, drawable.getIntrinsicHeight() + 10);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10, -5);
                spannableString.setSpan(myImageSpan, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView view = helper.getView(R.id.room_chatitem_text);
                view.setText(spannableString);
                helper.setText(R.id.room_chatitem_text, spannableString);
                view.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Trumpet from a user: the leading "1" is the horn's slot, followed by the
                // sender's placeholders. Example: Lever 3, Usertype 0 gives "11", with the horn at
                // index 0 and the level icon at 1.
                String istr = "1";
                int img_position = 0;
                if (item.Usertype == 90) {
                    istr += "1";
                }
                if (item.Lever > 0 && item.Lever < 51) {
                    istr += "1";
                }
                if (item.Usertype > 0 && item.Usertype < 100) {
                    istr += "1";
                }
                int width = ResolutionUtil.dip2px(mContext, 16f);
                // Sender segment includes the horn's placeholder, so gold and the click span both
                // start at index 0 and cover the horn as well.
                String replace = istr + item.nick + "(" + item.UserID + ")";
                SpannableString spannableString = new SpannableString(replace + item.msg);

                ForegroundColorSpan gCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_e4c96e));
                ForegroundColorSpan wCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
                spannableString.setSpan(gCol, 0, replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(wCol, replace.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan click = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        itemClick.click(item.UserID);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.color_e4c96e));
                        ds.setUnderlineText(false /* remove underline */);
                    }
                };
                spannableString.setSpan(click, 0, replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                // Horn is drawn 10 px larger than intrinsic and goes on index 0 before the sender
                // icons. That is why img_position is already 1 when the level icon is placed.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_horn);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 10, drawable.getIntrinsicHeight() + 10);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10, -5);
                spannableString.setSpan(myImageSpan, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position++;


                if (item.Lever > 0 && item.Lever < 51) {
                    Drawable drawableLv = mContext.getResources().getDrawable(getDrawableID(mContext, "lv" + (item.Lever + 30000)));
                    drawableLv.setBounds(0, 0, drawableLv.getIntrinsicWidth(), drawableLv.getIntrinsicHeight());//这里设置图片的大小
                    ImageSpan imageSpanLv = new ImageSpan(drawableLv, ImageSpan.ALIGN_BOTTOM);
                    MyImageSpan myImageSpanLv = new MyImageSpan(imageSpanLv, 10, -10);
                    spannableString.setSpan(myImageSpanLv, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    img_position++;
                }

                if (item.Usertype == 90) {
                    Drawable drawableUserTypeVip = mContext.getResources().getDrawable(R.mipmap.icon_vip);
                    drawableUserTypeVip.setBounds(0, 0, width, width);//这里设置图片的大小
                    ImageSpan imageSpanVip = new ImageSpan(drawableUserTypeVip, ImageSpan.ALIGN_BOTTOM);
                    MyImageSpan myImageSpanVip = new MyImageSpan(imageSpanVip, 10);
                    spannableString.setSpan(myImageSpanVip, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    img_position++;
                }

                if (item.Usertype > 0 && item.Usertype < 100) {
                    Drawable drawableUserType = mContext.getResources().getDrawable(getDrawableID(mContext, "u_" + item.Usertype));
                    drawableUserType.setBounds(0, 0, width, width);//这里设置图片的大小
                    ImageSpan imageSpanUs = new ImageSpan(drawableUserType, ImageSpan.ALIGN_BOTTOM);
                    MyImageSpan myImageSpanUs = new MyImageSpan(imageSpanUs, 10);
                    spannableString.setSpan(myImageSpanUs, 0 + img_position, 0 + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    img_position++;
                }
                TextView view = helper.getView(R.id.room_chatitem_text);
                view.setText(spannableString);
                helper.setText(R.id.room_chatitem_text, spannableString);
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else if (type == TChatType.Chat_win) {
            // prize notice: "[中奖提示] " followed by the user and the message
            String istr = "";
            // Placeholders here follow the notice prefix instead of starting the string, so every
            // index below is shifted by notice.length().
            int img_position = 0;
            if (item.Usertype == 90) {
                istr += "1";
            }
            if (item.Lever > 0 && item.Lever < 51) {
                istr += "1";
            }
            if (item.Usertype > 0 && item.Usertype < 100) {
                istr += "1";
            }
            int width = ResolutionUtil.dip2px(mContext, 16f);
            // Fixed prefix shown in white ahead of the sender.
            String notice = "[中奖提示] ";
            String replace = istr + item.nick + "(" + item.UserID + ")";
            // Layout is notice, then placeholders + nick + "(id)", then msg. With notice length 7
            // and sender "1Tom(42)", the sender spans cover 7..15.
            SpannableString spannableString = new SpannableString(notice + replace + item.msg);
            ForegroundColorSpan gCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_e4c96e));
            ForegroundColorSpan wCol = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));

            // White notice, gold sender, white message; boundaries are notice.length() and
            // notice.length() + replace.length().
            spannableString.setSpan(wCol, 0, notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(gCol, notice.length(), notice.length() + replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white)), notice.length() + replace.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    itemClick.click(item.UserID);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.color_e4c96e));
                    ds.setUnderlineText(false /* remove underline */);
                }
            };
            // Click span covers only the sender segment, not the prefix or the message.
            spannableString.setSpan(click, notice.length(), notice.length() + replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Sender icons sit at notice.length() + img_position, on the placeholders right after
            // the prefix, in level, vip, user-type order.
            if (item.Lever > 0 && item.Lever < 51) {
                Drawable drawable = DrawableUtil.getDrawable(mContext, "lv" + (item.Lever + 30000));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10, -10);
                spannableString.setSpan(myImageSpan, notice.length() + img_position, notice.length() + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position++;
            }

            if (item.Usertype == 90) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_vip);
                drawable.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10);
                spannableString.setSpan(myImageSpan, notice.length() + img_position, notice.length() + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position++;
            }

            if (item.Usertype > 0 && item.Usertype < 100) {
                Drawable drawable = DrawableUtil.getDrawable(mContext, "u_" + item.Usertype);
                drawable.setBounds(0, 0, width, width);//这里设置图片的大小
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                MyImageSpan myImageSpan = new MyImageSpan(imageSpan, 10);
                spannableString.setSpan(myImageSpan, notice.length() + img_position, notice.length() + img_position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                img_position++;
            }

            // LinkMovementMethod is needed for the sender link in the prize line to receive taps.
            TextView view = helper.getView(R.id.room_chatitem_text);
            view.setText(spannableString);
            helper.setText(R.id.room_chatitem_text, spannableString);
            view.setMovementMethod(LinkMovementMethod.getInstance());

        }

    }

    /**
     * Looks up a mipmap id by name in the app's own package, and callers pass the result straight
     * to getDrawable.
     */
    public int getDrawableID(Context context, String name) {
        int resID;
        try {
            Resources res = context.getResources();
            // Resources.getIdentifier returns 0 for an unknown name instead of throwing, so the
            // catch only handles other exceptions raised during the lookup.
            resID = res.getIdentifier(name, "mipmap", context
                    .getPackageName());
        } catch (Exception e) {
            // Fallback id used only when the lookup throws.
            resID = R.mipmap.logo;

        }

        return resID;

    }
    /**
     * Stores the tap receiver in itemClick; a later call replaces the earlier one.
     */
    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }
    /**
     * Callback for a tapped name. userId is UserID or TargetUserID, depending on which gold
     * segment was tapped.
     */
    public interface OnclickListenerItem{
        void click(int userId);
    }

}
