package br.com.velmeno.payment.domain

import org.robolectric.RuntimeEnvironment
import br.com.velmeno.payment.enums.PasswordCheckType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordCheckTest {

    @Test
    fun monthlyPasswordIsStableAndDiffersFromTheDailyOne() {
        val check = PasswordCheck(RuntimeEnvironment.getApplication())
        val month = check.cryptoValues(PasswordCheckType.MONTH)
        assertTrue(month, month.matches(Regex("\\d{6,7}")))
        assertEquals(month, check.cryptoValues(PasswordCheckType.MONTH))
        assertNotEquals(month, check.cryptoValues(PasswordCheckType.DAY))
    }
}
