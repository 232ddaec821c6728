package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Encrypt {
   
   //// declare members ////

   private static String s_ls_in;
   private static String s_ls_out;
   private static String s_ls_temp;
   private static String s_ls_concat;
   private static int s_li_ctr;
   private static int s_li_cnt;
   private static int s_li_temp;
   private static long s_ll_temp;

    /**
     * This class cannot be instantiated.
     */

   private Encrypt() {
   };

   //// declare methods ////

   public static String encryptPass(String p_pass) {

      long l;

      s_ls_in = p_pass;

      l = Math.round(Math.random() * 25) + 64;
      s_ls_in = String.valueOf((char) l) + s_ls_in;

      l = Math.round(Math.random() * 25) + 64;
      s_ls_in += (char) l;

      /*
         pad the string with spaces so that its length is a multiple of 3
      */

      s_li_cnt = s_ls_in.length();
      s_li_cnt = (3 - (s_li_cnt % 3));

      s_ls_concat = "";
      for (int i = 0; i < s_li_cnt; i++) {
         s_ls_concat = s_ls_concat + " ";
      }

      s_ls_in = s_ls_in + s_ls_concat;

      /*
         start of encryption routine
         each char is turned into a 2 digit number; the first digit is
         prepended and the second digit appended to s_ls_out
      */

      s_li_cnt = s_ls_in.length();

      s_ls_out = "";
      s_ls_temp = "";

      for (s_li_ctr = 0; s_li_ctr < s_li_cnt; s_li_ctr++) {

         s_li_temp = (int) s_ls_in.charAt(s_li_ctr);

         s_li_temp -= 31;

         if (s_li_temp < 10) {
            s_ls_temp = "0" + s_li_temp;
         } else {
            s_ls_temp = "" + s_li_temp;
         }

         s_ls_out = s_ls_temp.substring(0, 1) + s_ls_out;
         s_ls_out += s_ls_temp.substring(1, 2);

      }

      /*
          second adjustment: each 6 digit group is written in base 62,
          padded to 4 chars with '$'
      */

      s_ls_in = s_ls_out;
      s_ls_out = "";
      s_li_cnt = s_ls_in.length();

      for (s_li_ctr = 1; s_li_ctr <= s_li_cnt; s_li_ctr++) {

         if ( (s_li_ctr % 6) == 1 || s_li_ctr == 1) {

            s_ll_temp = (new Integer(s_ls_in.substring(s_li_ctr - 1, s_li_ctr + 5)).intValue());

            s_ls_temp = "";

            while (true) {

               s_li_temp = (int) (s_ll_temp % 62);

               s_ll_temp -= s_li_temp;

               if (s_li_temp >= 0 && s_li_temp <= 9) {
                  s_li_temp += 48;
               } else if (s_li_temp >= 10 && s_li_temp <= 35) {
                  s_li_temp += 55;
               } else if (s_li_temp >= 36 && s_li_temp <= 62) {
                  s_li_temp += 61;
               }

               s_ls_temp = (char) s_li_temp + s_ls_temp;

               if (s_ll_temp != 0) {
                  s_ll_temp = s_ll_temp / 62;
               }

               else {

                  s_ls_concat = "";
                  for (int i = 0; i < (4 - s_ls_temp.length()); i++) {
                     s_ls_concat = s_ls_concat + "$";
                  }

                  s_ls_out = s_ls_out + s_ls_concat + s_ls_temp;
                  break;

               }

            }

         }

      }

      s_ls_out = "!" + s_ls_out;
      return s_ls_out;

   }

   /**
      Creates a hash of the key passeed in
      @param key A String with the key to be hashed
      @returns A String with the hashed key, or the key itself if SHA is not available
   */
   static String getMessageDigest(String key) {

      try {

         MessageDigest md = MessageDigest.getInstance("SHA");

         md.reset();

         md.update(key.getBytes());

         return new String(md.digest(), java.nio.charset.Charset.forName("ISO-8859-1"));

      } catch (NoSuchAlgorithmException nsae) {
      }

      return key;

   }

}
