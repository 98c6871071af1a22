/*
 * Robolectric tests that drive account commands through UnityStart.call and read back the text
 * sent on PlatformResultSuccess or PlatformResultFailure. For each command, the success and
 * failure texts end in @PKPK@ followed by the same number. The helpers ok and fails bundle the
 * call with its assertion. One test chains binding a phone, recovering a password by SMS, renaming
 * the account, changing the password and binding an e-mail. It ends with a login under the final
 * name and password.
 */
package cn.alnenia.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static standin.UnityStart.call;
import static standin.UnityStart.sentText;

import cn.alnenia.platform.callback.AccountResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AccountServer;
import standin.UnityStart;

/** The account commands, each with a success and a failure. */
@RunWith(RobolectricTestRunner.class)
public class AccountCommandTest {

    static void ok(String line, String text) throws Exception {
        call(line);
        assertEquals(text, sentText("PlatformResultSuccess"));
    }

    static void fails(String line, String text) throws Exception {
        call(line);
        assertEquals(text, sentText("PlatformResultFailure"));
    }

    /**
     * A success callback that carries a message must not add a failure. The test compares the
     * failure count before and after, because the latest failure text could be left over from an
     * earlier send.
     */
    @Test
    public void successWithAMessageIsNoFailure() {
        int failures = UnityStart.messages("PlatformResultFailure").size();
        new AccountResultCallback().onAccountResult(1, 2, "done");
        assertEquals(failures, UnityStart.messages("PlatformResultFailure").size());
    }

    @Test
    public void accountCommands() throws Exception {
        // bob logs in first and alice second, so alice is the current user for the commands below.
        AccountServer.reset();
        UnityStart.launch();
        AccountLoginTest.init();
        call("OnLoginAccount bob pwb");
        call("OnLoginAccount alice pw1");

        // Changes the current user's saved password to pw5, and no failure is sent.
        call("submitCommand 7 {password=pw5}");
        assertEquals("pw5", Platform.getInstance().userInfo.getPassword());
        assertNull(sentText("PlatformResultFailure"));

        fails("OnBindPhoneStepGiveAuth abc", "Invalid phone number.@PKPK@1");
        // The code sent for this number is the one OnBindPhone is checked against below.
        call("OnBindPhoneStepGiveAuth 13800000002");
        fails("OnBindPhone 1", "Wrong verification code.@PKPK@2");
        ok("OnBindPhone " + AccountServer.code("13800000002"), "成功绑定手机号!@PKPK@2");

        // Only the number bound above is recognised; an unbound number fails with code 3.
        fails("FindPasswordSmsStepAuth 13900000000", "This phone number is not bound to any account.@PKPK@3");
        ok("FindPasswordSmsStepAuth 13800000002", "手机验证码获取成功，请注意查收短信@PKPK@3");
        fails("FindPasswordSms 13800000002 1 pw9", "Wrong verification code.@PKPK@4");
        ok("FindPasswordSms 13800000002 " + AccountServer.code("13800000002") + " pw9", "密码已重置成功，请重新登录@PKPK@4");
        // Expected to fail after the SMS password reset just above.
        fails("submitCommand 7 {password=pw6}", "Wrong password.@PKPK@7");

        // bob exists from the setup login, so his name is taken while cora is free.
        fails("OnCheckUserName bob", "This user name is already taken.@PKPK@10");
        ok("OnCheckUserName cora", "该用户名可用!@PKPK@10");
        // Renaming to a taken name fails. The successful rename to cora with pw4 is what the
        // password change below relies on.
        fails("OnResetAccount bob pw4", "This user name is already taken.@PKPK@11");
        ok("OnResetAccount cora pw4", "账号修改成功!@PKPK@11");
        fails("OnChangePassward cora bad pw3", "Wrong user name or password.@PKPK@12");
        ok("OnChangePassward cora pw4 pw3", "密码修改成功!@PKPK@12");

        // A text that is not an address fails. Binding cora's address is what lets the reset mail
        // below succeed for it.
        fails("OnBindEmail nomail", "Invalid e-mail address.@PKPK@13");
        ok("OnBindEmail cora@mail.example", "邮件发送成功!@PKPK@13");
        fails("OnResetPasswordEmail x@mail.example", "This address is not bound to any account.@PKPK@14");
        ok("OnResetPasswordEmail cora@mail.example", "修改密码邮件发送成功@PKPK@14");

        call("LoginAccountWithoutRegister cora pw3");
        // The login as cora with pw3 expects uid 10002, which belongs to the same account that the
        // rename and the password change were applied to.
        assertEquals("10002@PKPK@cora", AccountLoginTest.loggedIn());
    }
}
