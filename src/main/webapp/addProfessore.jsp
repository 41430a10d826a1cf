<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://myfaces.apache.org/tomahawk" prefix="t" %>
<f:view>
<html>
<head><title><h:outputText value="#{msg.nuovoProfessore}"/></title></head>
<body>
<%@ include file="lingue.jspf" %>
<h2><h:outputText value="#{msg.nuovoProfessore}"/></h2>
<h:form id="professore" enctype="multipart/form-data">
	<%@ include file="professore.jspf" %>
	<h:commandButton action="#{manager.creaProfessore}" value="#{msg.crea}"/>
	<h:commandLink action="listaProfessori" value="#{msg.professori}"/>
</h:form>
</body>
</html>
</f:view>
