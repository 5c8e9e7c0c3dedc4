<%@ taglib uri="http://cj.com/version" prefix="v" %>
<v:isJDK1_4>JDK1_4 <v:isServletAPI2_3>2_3 </v:isServletAPI2_3><%= 2 * 2 %></v:isJDK1_4>
<v:isNotJDK1_4>not JDK1_4</v:isNotJDK1_4>
<v:isNotServletAPI2_3>not 2_3</v:isNotServletAPI2_3>
<v:isServletAPI2_4>2_4</v:isServletAPI2_4>
<v:isNotServletAPI2_4>not 2_4</v:isNotServletAPI2_4>
