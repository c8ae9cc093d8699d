/*
 * Drives the address screens reached from the account tab as the signed-in demo user against the
 * stub server. Each test starts at home() and opens the address list through addresses(), then
 * taps and types with the base class's click and text helpers; toasts and the list's rows are the
 * checks. fill() types a whole form in one call and can open the region dialog. item() climbs from
 * a found text to its RecyclerView row so that the row's own buttons can be reached. Because
 * click() idles the main looper until worker threads settle, checks made after a tap see the
 * server's reply already shown, within idle()'s ten-second limit.
 */
package com.veltatec.projects.tycb;

import static com.veltatec.projects.tycb.CheckoutTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltatec.projects.tycb.activity.AddressDetailActivity;
import com.veltatec.projects.tycb.activity.EditAddressActivity;
import com.veltatec.projects.tycb.activity.MainActivity;

import org.junit.Test;

/** Adding, editing and deleting shipping addresses and the default one, with the form's checks. */
public class AddressTest extends AppTest {

    /**
     * Adds an address with the default switch on, then checks that the default mark moves: the new
     * row shows it VISIBLE and the seeded address's row turns INVISIBLE.
     */
    @Test
    public void addressIsAddedAsDefaultThenEdited() {
        MainActivity main = home();
        AddressDetailActivity list = addresses(main);
        // The seeded address is checked before anything is added, so the later INVISIBLE check is
        // about a row that was already there.
        text(list, "王小明");
        click(list.findViewById(R.id.rl_add_shop_address));
        EditAddressActivity add = next(list, EditAddressActivity.class);
        text(add, "新增收货地址");
        fill(add, "赵六", "13912345678", true, "中山路8号");
        // Sets the new address as default, which both visibility checks below depend on.
        click(add.findViewById(R.id.sh_open_off));
        click(text(add, "添加"));
        assertEquals("添加成功", toast());
        // The form closes itself after a successful add; the list screen stays and is queried
        // directly, with no new screen started.
        assertTrue(add.isFinishing());
        View row = item(text(list, "赵六"));
        // The row's address text is the picked region followed straight by the typed detail, with
        // no separator between them.
        text(row, "江苏省-南京市-玄武区中山路8号");
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_is_defult).getVisibility());
        assertEquals(View.INVISIBLE, item(text(list, "王小明")).findViewById(R.id.iv_is_defult).getVisibility());

        // The same form opens in edit mode from the row's edit button; only the detail field is
        // changed, and the list must show the new text without being reopened.
        click(row.findViewById(R.id.edit_address_kk));
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        text(edit, "编辑收货地址");
        ((EditText) edit.findViewById(R.id.et_details_add)).setText("中山路10号");
        click(text(edit, "确定修改"));
        assertEquals("修改成功", toast());
        text(list, "江苏省-南京市-玄武区中山路10号");
    }

    /**
     * Deletes from the list and from the edit form, and sets the default by tapping a row's mark;
     * the address added through post() before the list opens is the one deleted first.
     */
    @Test
    public void addressesAreDeletedAndTheDefaultSet() {
        MainActivity main = home();
        // Added straight on the server with the token home() stored, so the list shows two rows
        // when it loads.
        post("app/memberaddress/add", "name", "李四", "mobile", "13911112222", "full_address", "广东省-广州市-天河区", "address", "天河路2号");
        AddressDetailActivity list = addresses(main);
        click(item(text(list, "李四")).findViewById(R.id.delected_address));
        assertEquals("删除成功", toast());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // One row is left, the seeded address, whose mark is tapped next.
        assertEquals(1, rows.getAdapter().getItemCount());
        click(item(text(list, "王小明")).findViewById(R.id.iv_is_defult));
        assertEquals("设置成功", toast());

        click(item(text(list, "王小明")).findViewById(R.id.edit_address_kk));
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        // Deleting from the edit form both closes the form and empties the list, which then shows
        // its empty-state text.
        click(edit.findViewById(R.id.tv_shanchju_address));
        assertEquals("删除成功", toast());
        assertTrue(edit.isFinishing());
        text(list, "暂无收货地址，点击添加");
        // The RecyclerView found earlier is reused here, so this check holds only if the list
        // screen keeps that view after the delete.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * Saves the form again and again, filling one more field each time, so each toast belongs to
     * the first field still missing; the checks run in the order name, phone, phone format,
     * region, detail.
     */
    @Test
    public void addressFormChecksEachField() {
        MainActivity main = home();
        AddressDetailActivity list = addresses(main);
        click(list.findViewById(R.id.rl_add_shop_address));
        EditAddressActivity add = next(list, EditAddressActivity.class);
        View save = text(add, "添加");
        click(save);
        assertEquals("请填写收货人姓名！", toast());
        fill(add, "赵六", "", false, "");
        click(save);
        assertEquals("请填写收货人联系方式！", toast());
        // A seven-digit number passes the empty check but fails the format check; the eleven-digit
        // one used next passes.
        fill(add, "赵六", "1391234", false, "");
        click(save);
        assertEquals("请输入正确的手机号码！", toast());
        fill(add, "赵六", "13912345678", false, "");
        click(save);
        assertEquals("请选择收货人所在区域！", toast());
        fill(add, "赵六", "13912345678", true, "");
        click(save);
        assertEquals("请填写收货人详细地址！", toast());
        // No save went through, so the form is still open.
        assertEquals(false, add.isFinishing());
    }

    /** The "me" tab's address management. */
    private static AddressDetailActivity addresses(MainActivity main) {
        // Tab index 3 is the account tab; its address row asks for the list screen, which next()
        // then starts and checks by class.
        click(tab(main, 3).getView().findViewById(R.id.rl_address_manger));
        return next(main, AddressDetailActivity.class);
    }

    /** Types the fields; picks the region picker's first choice (江苏省-南京市-玄武区) when asked. */
    private static void fill(EditAddressActivity form, String name, String phone, boolean region, String detail) {
        ((EditText) form.findViewById(R.id.et_user_namesds)).setText(name);
        ((EditText) form.findViewById(R.id.et_user_phones)).setText(phone);
        // The region is chosen in a dialog; pressing its positive button keeps the picker's
        // initial choice.
        if (region) {
            click(form.findViewById(R.id.tv_address_aaa));
            click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        }
        ((EditText) form.findViewById(R.id.et_details_add)).setText(detail);
    }

    /** The list row holding this view. */
    private static View item(View view) {
        // The view must sit inside a RecyclerView; otherwise the climb leaves the view tree and
        // throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
