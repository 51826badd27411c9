package talvetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.craftrise.b3;
import com.craftrise.client.cz;
import com.craftrise.client.d0;
import com.craftrise.client.gD;

import cr.launcher.ResourceLocation;

import java.lang.reflect.Method;

import org.junit.Test;

public class ReflectionUtilTest {
   @Test
   public void findsMethodBySignature() throws Exception {
      b3 item = new b3(310, 363);
      Method maxDamage = ReflectionUtil.findMethod(int.class, b3.class, new Class[0]);
      Method id = ReflectionUtil.findMethod(int.class, b3.class, new Class[]{b3.class});
      assertEquals(363, maxDamage.invoke(item));
      assertEquals(310, id.invoke(null, item));
   }

   @Test(expected = NoSuchMethodException.class)
   public void missingSignatureFails() throws Exception {
      ReflectionUtil.findMethod(String.class, b3.class, new Class[0]);
   }

   @Test
   public void copiesFieldsDeclaredByType() {
      d0 from = new d0(new cz(), new ResourceLocation("font"), new gD(), true);
      d0 to = new d0(new cz(), null, new gD(), false);
      ReflectionUtil.copyFieldValues(to, from, d0.class, new Class[]{boolean.class});
      assertSame(from.location, to.location);
      assertEquals(false, to.unicode);
   }
}
