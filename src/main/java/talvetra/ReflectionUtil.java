package talvetra;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class ReflectionUtil {
   // the game's names are obfuscated, so a method is found by its signature
   public static Method findMethod(Class returnType, Class owner, Class[] params) throws NoSuchMethodException {
      for (Method method : owner.getDeclaredMethods()) {
         if (method.getReturnType() == returnType && Arrays.equals(method.getParameterTypes(), params)) {
            method.setAccessible(true);
            return method;
         }
      }
      throw new NoSuchMethodException(returnType.getName() + " " + owner.getName() + Arrays.toString(params));
   }

   // copies the instance fields that type declares, except those of a skipped type
   public static void copyFieldValues(Object to, Object from, Class type, Class[] skip) {
      try {
         for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Arrays.asList(skip).contains(field.getType())) {
               continue;
            }
            field.setAccessible(true);
            field.set(to, field.get(from));
         }
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
   }
}
